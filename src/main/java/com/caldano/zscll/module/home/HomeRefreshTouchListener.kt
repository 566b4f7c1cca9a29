/*
 * Detects a downward pull at the top of a view and starts locating once the pull is long enough.
 * All tracking state lives in fields of the fragment: the down Y, the last Y, the arming flag and
 * the accumulated pull. Every branch returns false, so the view still handles each event and
 * scrolls normally.
 */
package com.caldano.zscll.module.home

import android.view.MotionEvent
import android.view.View

/** 主页下拉触发定位的触摸监听器。 */
class HomeRefreshTouchListener(
    val fragment: HomeFragment
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // touchDownY keeps the down Y for the total-drag check, while lastTouchY moves
                // each event for per-move deltas.
                fragment.touchDownY = event.rawY
                fragment.lastTouchY = event.rawY
                // touchDownX holds the accumulated downward pull, not an X position, and restarts
                // at zero on each press.
                fragment.touchDownX = 0f
                fragment.isDragging = false
                return false
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                // Ending or cancelling the gesture drops any partial pull.
                fragment.isDragging = false
                fragment.touchDownX = 0f
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                val currentY = event.rawY
                val deltaY = currentY - fragment.lastTouchY
                fragment.lastTouchY = currentY
                // While a refresh runs, no pull is tracked, but lastTouchY is already updated, so
                // the next delta stays correct.
                if (fragment.viewModel.isRefreshing.value == true) {
                    return false
                }
                if (!fragment.isDragging) {
                    val canScrollUp = v.canScrollVertically(-1)
                    // Arms only at the top of the list, once the drag from the down point exceeds
                    // the touch slop.
                    val pastSlop = currentY - fragment.touchDownY > fragment.touchSlop.toFloat()
                    if (!canScrollUp && pastSlop) {
                        fragment.isDragging = true
                    }
                }
                if (fragment.isDragging) {
                    val cannotScrollUp = !v.canScrollVertically(-1)
                    when {
                        deltaY > 0f && cannotScrollUp -> {
                            // Downward movement accumulates in touchDownX; reaching 88dp starts
                            // locating once and disarms.
                            fragment.touchDownX += deltaY
                            // At density 2.0 the threshold is 176px; moves of 60, 60 and 60 sum to
                            // 180 and trigger on the third.
                            if (fragment.touchDownX >= fragment.density * 88f) {
                                fragment.startLocating()
                                fragment.isDragging = false
                                fragment.touchDownX = 0f
                            }
                            return false
                        }

                        // An upward move, or the view gaining room to scroll up, disarms and drops
                        // the pull; a zero delta with no scroll room keeps the state.
                        deltaY < 0f || !cannotScrollUp -> {
                            fragment.isDragging = false
                            fragment.touchDownX = 0f
                        }
                    }
                }
                return false
            }

            else -> return false
        }
    }
}
