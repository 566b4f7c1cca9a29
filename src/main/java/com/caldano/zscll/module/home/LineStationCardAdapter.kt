/*
 * Shows one card per StationCardItem, each with its own LineFollowItemAdapter for the lines
 * inside; BusLineItemDiffCallback decides which cards changed.
 */
package com.caldano.zscll.module.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.caldano.zscll.databinding.ItemLineListStationCardBinding
import subway.CollectLineItem
import subway.StationCardItem

/** The followed list: one card per boarding stop, with that stop's followed lines inside. */
class LineStationCardAdapter(val onLineClick: (CollectLineItem) -> Unit) :
    ListAdapter<StationCardItem, LineStationCardAdapter.CardHolder>(BusLineItemDiffCallback) {

    class CardHolder(val binding: ItemLineListStationCardBinding, val lines: LineFollowItemAdapter) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        val binding = ItemLineListStationCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        /**
         * The inner adapter's listener comes from the fragment that hosts the list;
         * FragmentManager.findFragment throws when the parent has no fragment.
         */
        val lines = LineFollowItemAdapter(LineFollowListener(FragmentManager.findFragment(parent)))
        binding.liebiaoGuanzhuZhandianXianluRv.adapter = lines
        return CardHolder(binding, lines)
    }

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val item = getItem(position)
        holder.binding.item = item
        holder.binding.clickListener = holder.lines.listener
        // Binding at once keeps a recycled holder from showing the previous card's data for a
        // frame.
        holder.binding.executePendingBindings()
        // The inner list is diffed against the lines this card showed before.
        holder.lines.submitList(item.lines)
    }
}
