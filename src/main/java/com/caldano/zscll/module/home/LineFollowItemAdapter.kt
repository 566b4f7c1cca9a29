/*
 * Shows followed-line items in a RecyclerView, using CollectLineDiffCallback to compare submitted
 * lists. Each row inflates a data-binding layout, and binding sets the item and the adapter's one
 * listener.
 */
package com.caldano.zscll.module.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.caldano.zscll.databinding.ItemLineListFollowLineBinding
import subway.CollectLineItem

class LineFollowItemAdapter(val listener: LineFollowListener) :
    ListAdapter<CollectLineItem, RecyclerView.ViewHolder>(CollectLineDiffCallback) {

    class LineFollowViewHolder(val binding: ItemLineListFollowLineBinding,
        val listener: LineFollowListener) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemLineListFollowLineBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)
        /**
         * Every holder gets the same listener instance passed to the adapter.
         */
        return LineFollowViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        holder as LineFollowViewHolder
        val item = getItem(position)
        holder.binding.apply {
            this.item = item
            clickListener = holder.listener
            // Applies the bindings immediately, so the row shows the new item before it is laid
            // out.
            executePendingBindings()
        }
    }
}
