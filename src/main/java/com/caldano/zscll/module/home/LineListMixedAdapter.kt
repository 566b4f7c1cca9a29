/*
 * Renders one RecyclerView list that mixes bus station cards and subway rows taken from the
 * LineListItem subtypes. getItemViewType maps each subtype to a view type, onCreateViewHolder
 * inflates the matching binding and holder, and onBindViewHolder casts the item back to the
 * subtype that holder expects. Taps are handed to the constructor callbacks.
 */
package com.caldano.zscll.module.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.caldano.zscll.databinding.ItemLineListStationCardBinding
import com.caldano.zscll.databinding.ItemSubway2Binding
import com.caldano.zscll.module.home.model.LineListItem
import subway.CollectLineItem

class LineListMixedAdapter protected constructor(
    config: AsyncDifferConfig<LineListItem>,
    private val lineListener: (CollectLineItem) -> Unit,
    private val onSubwayClick: (LineListItem.Subway) -> Unit,
    private val onSubwayUnlike: (LineListItem.Subway) -> Unit,
) : ListAdapter<LineListItem, RecyclerView.ViewHolder>(config) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Every station holder gets a fresh RecycledViewPool instance, so no pool is shared
            // between cards.
            VIEW_TYPE_STATION ->
                HomeSearchViewHolder(
                    ItemLineListStationCardBinding.inflate(inflater, parent, false),
                    lineListener,
                    RecyclerView.RecycledViewPool(),
                )

            VIEW_TYPE_LINE ->
                HomeHeaderViewHolder(
                    ItemSubway2Binding.inflate(inflater, parent, false),
                    onSubwayClick,
                    onSubwayUnlike,
                )

            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    /**
     * The casts are safe only because getItemViewType and onCreateViewHolder pair each subtype
     * with its holder class; a holder of any other class is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HomeSearchViewHolder -> holder.bind(getItem(position) as LineListItem.BusCard)
            is HomeHeaderViewHolder -> holder.bind(getItem(position) as LineListItem.Subway)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so adding a LineListItem subtype fails to compile here
        // until it is given a view type.
        return when (getItem(position)) {
            is LineListItem.BusCard -> VIEW_TYPE_STATION
            is LineListItem.Subway -> VIEW_TYPE_LINE
        }
    }

    private companion object {
        /**
         * These values only need to be distinct within this adapter, because they are matched
         * solely by onCreateViewHolder.
         */
        const val VIEW_TYPE_STATION = 0
        const val VIEW_TYPE_LINE = 1
    }
}
