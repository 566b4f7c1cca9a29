/*
 * Tells a RecyclerView list differ that two station card items are the same entry when their ids
 * match, and that they need no rebind only when they are fully equal.
 */
package com.caldano.zscll.module.home

import androidx.recyclerview.widget.DiffUtil
import subway.StationCardItem

internal object BusLineItemDiffCallback : DiffUtil.ItemCallback<StationCardItem>() {
    override fun areItemsTheSame(oldItem: StationCardItem, newItem: StationCardItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: StationCardItem, newItem: StationCardItem): Boolean {
        return oldItem == newItem
    }
}
