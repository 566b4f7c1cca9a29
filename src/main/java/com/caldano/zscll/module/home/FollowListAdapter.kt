/*
 * Shows a mixed RecyclerView list of followed bus and subway items, using each item's subtype to
 * choose both the layout binding and the view holder. `onBindViewHolder` then casts the item back
 * to the subtype matching the holder it landed in. Diffing compares items only by equality. Every
 * holder receives the same pair of click callbacks, and both are empty lambdas.
 */
package com.caldano.zscll.module.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.caldano.zscll.databinding.ItemHomeFollowLineBinding
import com.caldano.zscll.databinding.ItemSubway2Binding
import com.caldano.zscll.module.home.model.FollowListItem
import kotlin.NoWhenBranchMatchedException

class FollowListAdapter protected constructor() :
    ListAdapter<Any, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Any>() {
        /**
         * Because identity and contents both use equality, an edited item is reported as a removal
         * plus an insertion rather than an in-place change.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }) {

    companion object {
        private const val VIEW_TYPE_LINE = 0
        private const val VIEW_TYPE_STATION = 1
    }

    // Any element that is neither `Bus` nor `Subway` throws here, so the submitted list must
    // contain only those two subtypes.
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is FollowListItem.Bus -> VIEW_TYPE_LINE
            is FollowListItem.Subway -> VIEW_TYPE_STATION
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // `VIEW_TYPE_LINE` pairs the follow-line layout with `ItemViewHolder`, and `VIEW_TYPE_STATION`
    // pairs the subway layout with `HomeItemViewHolder`.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_LINE -> ItemViewHolder(
                ItemHomeFollowLineBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onLikeClick = onLikeClick,
                onItemClick = onItemClick
            )
            VIEW_TYPE_STATION -> HomeItemViewHolder(
                ItemSubway2Binding.inflate(LayoutInflater.from(parent.context), parent, false),
                onLikeClick = onLikeClick,
                onItemClick = onItemClick
            )
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    // This matches on the holder class rather than the view type. The casts hold only because
    // `getItemViewType` routed `Bus` items to `ItemViewHolder` and `Subway` items to
    // `HomeItemViewHolder`.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ItemViewHolder -> {
                holder.onBind(item as FollowListItem.Bus)
            }

            is HomeItemViewHolder -> {
                holder.onBind(item as FollowListItem.Subway)
            }
        }
    }

    // These are declared after `onCreateViewHolder` but initialised during construction, so they
    // are set before any holder is created.
    private val onLikeClick: (FollowListItem) -> Unit = {}
    private val onItemClick: (FollowListItem) -> Unit = {}
}
