/*
 * A generic ListAdapter in which every row inflates the same data-binding layout, taken from
 * getLayoutId. onCreateViewHolder creates the binding and gives it the list's view-tree lifecycle
 * owner. onBindViewHolder sets the item and the extra variables, applies them at once, then wires
 * the click and long-click listeners. Rows are diffed by plain equality, so items need a
 * meaningful equals.
 */
package com.garvevia.base.base

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.garvevia.base.util.BaseViewHolder

/**
 * List adapter whose rows are the data-binding layout [getLayoutId]; each row gets its item as the
 * binding variable `item` plus the [extraMap] variables, and observes LiveData ones with the list's lifecycle.
 */
abstract class BaseAdapter<T> : ListAdapter<T, BaseViewHolder>(EqualItems<T>()) {

    /** Extra binding variables, binding-variable id to value, set on every row. */
    var extraMap: Map<Int, Any>? = null

    /** Gets row clicks: on the row itself, or on the views listed in [extraItems] when there are any. */
    var itemClickListener: OnItemClickListener? = null

    /** Gets long clicks on a row. */
    var extraListener: OnItemClickListener? = null

    /** Ids of the views inside a row whose clicks go to [itemClickListener] instead of the row's. */
    var extraItems: MutableList<Int>? = null

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // attachToParent is false because RecyclerView adds the row to the list itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), getLayoutId(), parent, false
        )
        // The owner comes from the RecyclerView's view tree; when that tree has none it is null,
        // and LiveData variables then do not update.
        binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        val root = holder.itemView
        // The item is set on every bind because a holder is reused for other positions.
        holder.binding.setVariable(ITEM, item)
        extraMap?.forEach { (id, value) -> holder.binding.setVariable(id, value) }
        // Applying the bindings now puts the new item's values in place before the row is drawn,
        // rather than one frame later.
        holder.binding.executePendingBindings()
        // Listeners are set anew on each bind, so their lambdas capture the item of this position
        // and not an earlier one.
        itemClickListener?.let { listener ->
            val ids = extraItems
            // With no extraItems the whole row is clickable; otherwise only the listed inner views
            // are, and ids not found in the row are skipped.
            if (ids.isNullOrEmpty()) {
                // The listener gets the row, then the clicked view, then the item.
                root.setOnClickListener { listener.onItemClick(root, it, item) }
            } else {
                ids.forEach { id -> root.findViewById<View>(id)?.setOnClickListener { listener.onItemClick(root, it, item) } }
            }
        }
        // Returning true consumes the long press, so no click follows it.
        extraListener?.let { listener ->
            root.setOnLongClickListener { listener.onItemClick(root, it, item); true }
        }
    }

    private class EqualItems<T> : DiffUtil.ItemCallback<T>() {
        /**
         * Both checks use equals, so an item counts as the same only when fully equal; a changed
         * item is diffed as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any) = oldItem == newItem
    }

    private companion object {
        /** Id of the binding variable `item`. */
        const val ITEM = 8
    }
}
