/*
 * Adapts a generic list item-click callback to the bus line screen by casting the clicked value
 * and handing it, with the clicked view, to the fragment.
 */
package com.caldano.zscll.module.home

import android.view.View
import com.garvevia.base.base.OnItemClickListener
import com.caldano.zscll.module.home.model.BusSearchItem

internal class BusSearchItemClickListener(
    private val kind: Int,
    private val fragment: BusLineFragment,
) : OnItemClickListener {
    override fun onItemClick(root: View, v: View, value: Any) {
        // The cast throws ClassCastException if the list passes anything other than a
        // BusSearchItem.
        val item = value as BusSearchItem
        // Every kind value takes this single branch, so kind does not change the routing.
        when (kind) {
            else -> fragment.handleItemClick(v, item)
        }
    }
}
