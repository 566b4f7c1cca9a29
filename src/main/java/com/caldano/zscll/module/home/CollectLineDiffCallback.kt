/*
 * Tells RecyclerView's list differ how to match collected lines across updates. Identity comes
 * from the num, first and last fields of collectLine, and content from full equality.
 */
package com.caldano.zscll.module.home

import androidx.recyclerview.widget.DiffUtil
import subway.CollectLineItem

internal object CollectLineDiffCallback : DiffUtil.ItemCallback<CollectLineItem>() {
    /**
     * Entries with the same num but a different first or last count as different items. A change
     * to first or last therefore shows as a removal plus an insertion, not an in-place update.
     */
    override fun areItemsTheSame(oldItem: CollectLineItem, newItem: CollectLineItem): Boolean =
        oldItem.collectLine.num == newItem.collectLine.num &&
                oldItem.collectLine.first == newItem.collectLine.first &&
                oldItem.collectLine.last == newItem.collectLine.last

    // 通过 equals() 比较内容
    override fun areContentsTheSame(oldItem: CollectLineItem, newItem: CollectLineItem): Boolean =
        oldItem == newItem
}
