/*
 * A one-argument callback whose kind picks what it does: kind 0 resets to page 0 and reloads
 * attractions, and any other kind treats its argument as loaded attractions and shows them.
 */
package com.caldano.zscll.module.out

import androidx.lifecycle.lifecycleScope
import com.caldano.zscll.data.bean.AttractionBean
import kotlinx.coroutines.launch

class OutFragmentAction(private val fragment: OutFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                fragment.lifecycleScope.launch {
                    fragment.viewModel.pageNumber.value = 0
                    fragment.viewModel.loadAttractions()
                }
            }
            else -> {
                // A null or non-list argument makes this cast throw; the element type itself is
                // not checked here.
                @Suppress("UNCHECKED_CAST") val items = p1 as List<AttractionBean>
                // Both indicators are finished because the callback cannot tell whether a refresh
                // or a load-more produced the list.
                fragment.binding.refreshLayout.finishRefresh(true)
                fragment.binding.refreshLayout.finishLoadMore(true)

                fragment.lifecycleScope.launch {
                    fragment.showAttractions(items)
                }
            }
        }
    }
}
