/*
 * Suspend callback that ignores the dialog it receives and loads the subway list through the
 * fragment's view model.
 */
package com.caldano.zscll.module.subway

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

internal class SubwayLoadLambda(
    private val fragment: SubwayFragment,
) : suspend (QMUITipDialog) -> Unit {

    override suspend operator fun invoke(p1: QMUITipDialog) {
        fragment.viewModel.loadSubwayList()
    }

}
