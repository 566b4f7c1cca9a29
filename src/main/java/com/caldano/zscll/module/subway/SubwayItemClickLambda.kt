/*
 * Handles a tap on a subway item as a coroutine callback: when unlocked it opens
 * FragmentAttachActivity with the item and the details fragment's class name, and otherwise it
 * only shows a toast on the fragment.
 */
package com.caldano.zscll.module.subway

import android.content.Intent
import androidx.core.os.bundleOf
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.util.getOwnerContext
import com.caldano.zscll.data.bean.SubwayBean
import com.caldano.zscll.module.home.ToastUtil
import kotlinx.coroutines.CoroutineScope

internal class SubwayItemClickLambda(
    private val unlocked: Boolean,
    private val fragment: SubwayFragment,
    private val item: SubwayBean
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(p1: CoroutineScope) {
        if (unlocked) {
            val bundle = bundleOf(
                "INTENT_SUBWAY_DETAILS" to item
            )
            val intent = Intent(getOwnerContext(fragment), FragmentAttachActivity::class.java)
            // The fragment is named here by a string, so moving or renaming SubwayDetailsFragment
            // does not update it.
            bundle.putSerializable("fragmentClass", "com.caldano.zscll.module.subway.SubwayDetailsFragment")
            intent.putExtras(bundle)
            fragment.startActivity(intent, null)
        } else {
            ToastUtil.showFragmentToast(fragment, "请看完激励视频")
        }
    }

}
