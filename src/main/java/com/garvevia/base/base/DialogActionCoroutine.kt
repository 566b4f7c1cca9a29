package com.garvevia.base.base

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * Runs [action] with the loading [dialog]. On failure an error tip is shown for two seconds.
 * The loading dialog is always dismissed at the end.
 */
suspend fun dialogActionCoroutine(action: suspend (QMUITipDialog) -> Unit, dialog: QMUITipDialog, fragment: BaseFragment<*>) {
    // The action receives the loading dialog, so it can update or reuse it while the work runs.
    try {
        action(dialog)
    } catch (exception: Exception) {
        if (exception is CancellationException) throw exception
        exception.printStackTrace()
        QMUITipDialog.Builder(fragment.requireContext())
            .apply {
                setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                // Only IllegalStateException messages reach the user; any other exception shows
                // the generic retry text.
                setTipWord(
                    if (exception is IllegalStateException) {
                        exception.message
                    } else {
                        "出错啦，请稍候重试"
                    }
                )
            }
            .create(true)
            .also { it.show() }
            .run {
                // This suspends, so the loading dialog stays open until the two-second error tip
                // closes.
                try {
                    delay(2000)
                } finally {
                    dismiss()
                }
            }
    } finally {
        dialog.dismiss()
    }
}
