/*
 * Observer callback that pushes values into a LineListFragment. Kind 0 submits a station list to
 * the adapter, and every other kind treats the value as an empty-state flag.
 */
package com.caldano.zscll.module.home

import androidx.core.view.isVisible
import subway.StationCardItem

class LiveDataObserver2<T>(
    private val fragment: LineListFragment,
    private val kind: Int
) : (T) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: T) {
        // Kind 0 expects a List<StationCardItem> and any other kind a Boolean; a wrong type throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val list = it as List<StationCardItem>
                fragment.stationAdapter.submitList(list)
            }
            else -> {
                // True shows the empty text and hides the list, and false does the reverse, so
                // only one of them is visible.
                val visible = it as Boolean
                fragment.binding.wenziWodeguanzhuKongTv.isVisible = visible
                fragment.binding.liebiaoWodeguanzhuRv.isVisible = !visible
            }
        }
    }
}
