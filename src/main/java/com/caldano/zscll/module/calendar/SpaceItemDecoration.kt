/*
 * Gives every item the same offsets: horizontal pixels on both sides and vertical pixels above and
 * below, so two neighbouring items end up twice the value apart.
 */
package com.caldano.zscll.module.calendar

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space around each month of the year grid: horizontal on the left and right, vertical above and below. */
class SpaceItemDecoration(
    private val horizontal: Int,
    private val vertical: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontal, vertical, horizontal, vertical)
    }
}
