/*
 * Shows a list of HomePopupLineItem values in a RecyclerView, using one row layout for the Bus
 * case and another for the Subway case. Submitted lists are diffed on a background thread through
 * AsyncDifferConfig, with plain equality for both the identity and the content checks.
 * getItemViewType, onCreateViewHolder and onBindViewHolder must agree that 0 means Bus and 1 means
 * Subway.
 */
package com.caldano.zscll.module.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.caldano.zscll.databinding.ItemHomeNearbyStationCardBinding
import com.caldano.zscll.databinding.ItemPopupSubwayBinding
import com.caldano.zscll.module.home.model.HomePopupLineItem

class HomePopupLineAdapter protected constructor() : ListAdapter<HomePopupLineItem, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<HomePopupLineItem>() {
        /**
         * Identity uses full equality, so an item whose fields change counts as removed and
         * re-added rather than updated in place.
         */
        override fun areItemsTheSame(oldItem: HomePopupLineItem, newItem: HomePopupLineItem): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: HomePopupLineItem, newItem: HomePopupLineItem): Boolean =
            oldItem == newItem
    }).build()
) {

    // The codes 0 and 1 here are the keys that onCreateViewHolder switches on.
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is HomePopupLineItem.Bus -> 0
        is HomePopupLineItem.Subway -> 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> LineItemViewHolder(
            ItemHomeNearbyStationCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root
        )

        1 -> StationItemViewHolder(
            ItemPopupSubwayBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root
        )

        else -> throw IllegalArgumentException("Unknown viewType: $viewType")
    }

    // The casts hold only because view type 0 gets a LineItemViewHolder and view type 1 gets a
    // StationItemViewHolder.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is LineItemViewHolder -> holder.bind(item as HomePopupLineItem.Bus)
            is StationItemViewHolder -> holder.bind(item as HomePopupLineItem.Subway)
        }
    }
}
