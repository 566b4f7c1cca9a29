/*
 * Lets a user resize a note's view by dragging after a press. ACTION_DOWN records the raw touch
 * point and the view's size, then schedules longPressRunnable for 300 ms later. Move events resize
 * the view only while dragging is true. Up or cancel removes the pending runnable, lets the parent
 * intercept touches again and resets dragging.
 */
package com.caldano.zscll.module.punch

import android.view.MotionEvent
import android.view.View
import com.caldano.zscll.data.bean.Note
import app.dispatch.TaskRunner
import app.ad.util.CommonUtils

class NoteResizeTouchListener(
    val targetView: View?,
    val fragment: NoteFragment,
    val note: Note
) : View.OnTouchListener {
    var downX = 0f
    var downY = 0f
    var startWidth = 0
    var startHeight = 0
    var dragging = false
    val longPressRunnable = TaskRunner(this, 15)
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                if (targetView != null) {
                    startWidth = targetView.width
                    startHeight = targetView.height
                }
                dragging = false
                // If the finger lifts before 300 ms, the UP branch removes this runnable before it
                // runs.
                view.postDelayed(longPressRunnable, 300)
                true
            }

            MotionEvent.ACTION_MOVE -> {
                // Before a drag starts, move events are not consumed.
                if (!dragging) false
                else {
                    // Stops a scrolling parent from taking over the gesture while the view is
                    // being resized.
                    view.parent?.requestDisallowInterceptTouchEvent(true)
                    // The deltas use raw screen coordinates, so they stay measured from the first
                    // touch even as the view changes size under the finger.
                    val dx = event.rawX - downX
                    val dy = event.rawY - downY
                    if (targetView != null) {
                        // The width never drops below 100 dp. Example: a start of 400 px and a
                        // drag of -500 px give -100, so the minimum wins.
                        val newW = maxOf(
                            CommonUtils.dpToPx(100),
                            startWidth + dx.toInt()
                        )
                        val newH = maxOf(
                            CommonUtils.dpToPx(100),
                            startHeight + dy.toInt()
                        )
                        // Assigning layoutParams back requests a new layout with the new size.
                        val lp = targetView.layoutParams
                        lp.width = newW
                        lp.height = newH
                        targetView.layoutParams = lp
                        note.textColor = (newW / fragment.requireContext().resources.displayMetrics.density + 0.5).toInt()
                        note.textSize = (newH / fragment.requireContext().resources.displayMetrics.density + 0.5).toInt()
                    }
                    true
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                view.removeCallbacks(longPressRunnable)
                view.parent?.requestDisallowInterceptTouchEvent(false)
                // A released press that never dragged counts as a click.
                if (!dragging && event.action == MotionEvent.ACTION_UP) view.performClick()
                // Reset here so the next press starts out not dragging.
                dragging = false
                true
            }

            else -> false
        }
    }

}
