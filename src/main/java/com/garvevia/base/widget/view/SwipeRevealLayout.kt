/*
 * A FrameLayout that uses ViewDragHelper to slide its front child sideways. Layout records the
 * closed position in closedRect and applies the open offset again after every layout. open and
 * close either snap the front view or start a settle that computeScroll drives. Touch events feed
 * a gesture detector, a running drag distance and the drag helper.
 */
package com.garvevia.base.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import ui.swipe.SwipeDragCallback
import ui.swipe.SwipeGestureListener
import kotlin.math.abs

/**
 * Row whose front child (the second, [mainView]) slides aside to reveal the back child (the first,
 * [secondaryView]) at the [dragEdge] (1 left, 2 right).
 */
class SwipeRevealLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    @JvmField
    var dragEdge = 1

    /** Where the main view sits while closed. */
    @JvmField
    val closedRect = Rect()

    @JvmField
    var isScrolling = false

    /** Fling speed, in dp per second, that opens or closes at once. */
    @JvmField
    var minFlingVelocity = DEFAULT_VALUE

    /** Horizontal drag, in pixels, after which the parent may no longer intercept the touch. */
    @JvmField
    var disallowInterceptDistance = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Sensitivity 1f keeps the helper's default touch slop, which onInterceptTouchEvent compares
     * against.
     */
    @JvmField
    val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1f, SwipeDragCallback(this))

    @JvmField
    var mainView: View? = null

    @JvmField
    var secondaryView: View? = null

    private val gestureDetector = GestureDetector(context, SwipeGestureListener(this))
    private var opened = false
    private var dragDistance = 0f
    private var lastX = 0f

    override fun onFinishInflate() {
        super.onFinishInflate()
        // With fewer than two children, both views stay null and layout and sliding do nothing.
        if (childCount >= 2) {
            secondaryView = getChildAt(0)
            mainView = getChildAt(1)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val main = mainView ?: return
        val secondary = secondaryView ?: return
        if (dragEdge == 2) {
            // For the right edge, the back child is moved flush against the right side and keeps
            // its width and vertical position.
            secondary.layout(width - secondary.width, secondary.top, width, secondary.bottom)
        }
        // super.onLayout has just put the main view back at its laid-out spot, so this is the
        // closed position even while the row is open.
        closedRect.set(main.left, main.top, main.right, main.bottom)
        // An open row is shifted again, because super.onLayout placed it closed.
        if (opened) main.offsetLeftAndRight(openLeft() - main.left)
    }

    private fun openLeft(): Int {
        val shift = secondaryView?.width ?: 0
        // Example: closed left 0 and a back child 200 px wide give 200 for the left edge and -200
        // for the right edge.
        return if (dragEdge == 1) closedRect.left + shift else closedRect.left - shift
    }

    fun open(animation: Boolean) {
        opened = true
        slideTo(openLeft(), animation)
    }

    fun close(animation: Boolean) {
        opened = false
        slideTo(closedRect.left, animation)
    }

    private fun slideTo(left: Int, animation: Boolean) {
        val main = mainView ?: return
        if (animation) {
            // Starts a settle; computeScroll moves the view frame by frame until continueSettling
            // returns false.
            dragHelper.smoothSlideViewTo(main, left, closedRect.top)
            ViewCompat.postInvalidateOnAnimation(this)
        } else {
            // Any running settle is stopped first, so it cannot move the view after the jump.
            dragHelper.abort()
            main.offsetLeftAndRight(left - main.left)
        }
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        trackDrag(event)
        dragHelper.processTouchEvent(event)
        // Intercepts once the summed horizontal movement reaches the touch slop, or on any touch
        // while the row is still settling.
        return dragDistance >= dragHelper.touchSlop || dragHelper.viewDragState == ViewDragHelper.STATE_SETTLING
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        trackDrag(event)
        dragHelper.processTouchEvent(event)
        // Returning true keeps the rest of the gesture coming to this layout.
        return true
    }

    private fun trackDrag(event: MotionEvent) {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            dragDistance = 0f
        } else {
            // Adds absolute steps, so moving 5 px right and then 5 px left counts as 10 px, not 0.
            dragDistance += abs(event.x - lastX)
        }
        lastX = event.x
    }

    companion object {
        /** Default fling speed, in dp per second. */
        const val DEFAULT_VALUE = 300

        @JvmStatic
        fun getDragDistance(layout: SwipeRevealLayout): Int = layout.dragDistance.toInt()

        /** The main view's left (left edge) or right (right edge) beyond which a release opens the row. */
        @JvmStatic
        fun getHalfwayPivot(layout: SwipeRevealLayout): Int {
            val half = (layout.secondaryView?.width ?: 0) / 2
            // Example: closed left 0, closed right 1000 and a back child 200 px wide give 100 for
            // the left edge and 900 for the right edge.
            return if (layout.dragEdge == 1) layout.closedRect.left + half else layout.closedRect.right - half
        }
    }
}
