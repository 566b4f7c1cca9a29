package com.caldano.zscll.module.home

import android.view.MotionEvent
import android.view.View

/** 主页下拉触发定位的触摸监听器。 */
class HomeRefreshTouchListener(
    val fragment: HomeFragment
) : View.OnTouchListener {
    /**
     * Every branch returns false, so the view keeps scrolling and this only observes the drag.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // touchStartX keeps the down Y for the total-drag check, while touchStartY moves
                // each event for per-move deltas.
                fragment.touchStartX = event.rawY
                fragment.touchStartY = event.rawY
                fragment.touchSlop = 0f
                fragment.locatePending = false
                return false
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                fragment.locatePending = false
                fragment.touchSlop = 0f
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                val currentY = event.rawY
                val deltaY = currentY - fragment.touchStartY
                // Advanced before any early return, so the next delta starts from here.
                fragment.touchStartY = currentY
                if (fragment.homeViewModel.isRefreshing.value == true) {
                    return false
                }
                if (!fragment.locatePending) {
                    val canScrollUp = v.canScrollVertically(-1)
                    // Arms only at the top of the list, once the drag from the down point exceeds
                    // cityLazy's value.
                    val pastSlop = currentY - fragment.touchStartX > fragment.cityLazy.value.toFloat()
                    if (!canScrollUp && pastSlop) {
                        fragment.locatePending = true
                    }
                }
                if (fragment.locatePending) {
                    val cannotScrollUp = !v.canScrollVertically(-1)
                    when {
                        deltaY > 0f && cannotScrollUp -> {
                            // Downward movement accumulates; reaching stationLazy's value starts
                            // locating once and disarms.
                            fragment.touchSlop += deltaY
                            if (fragment.touchSlop >= fragment.stationLazy.value.toFloat()) {
                                fragment.startLocating()
                                fragment.locatePending = false
                                fragment.touchSlop = 0f
                            }
                            return false
                        }

                        // Moving up, or leaving the top, disarms and drops the accumulated
                        // distance.
                        deltaY < 0f || !cannotScrollUp -> {
                            fragment.locatePending = false
                            fragment.touchSlop = 0f
                        }
                    }
                }
                return false
            }

            else -> return false
        }
    }
}
