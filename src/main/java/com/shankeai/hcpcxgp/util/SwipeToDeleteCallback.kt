/*
 * Installed in an ItemTouchHelper, it turns drag off (0 drag flags) and allows only leftward
 * swipes, forwarding the swiped row's adapter position to the caller.
 */
package com.shankeai.hcpcxgp.util

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Swipe a row left to delete it: hands the swiped row's position to onSwiped; rows don't move by drag. */
class SwipeToDeleteCallback(
    private val onSwiped: (Int) -> Unit
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is no longer
        // bound, so the handler can receive -1.
        onSwiped(viewHolder.bindingAdapterPosition)
    }
}
