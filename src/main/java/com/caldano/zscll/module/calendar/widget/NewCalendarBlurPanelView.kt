/*
 * A blur view group that clips its children to a panel shape, unless clipMode or the API level
 * turns clipping off. The shape has a rounded top-left corner and a top edge that drops through a
 * curved dip starting at 58% of the width. It continues to a rounded top-right corner below the
 * dip and ends in square bottom corners. dispatchDraw builds the path lazily and caches it in
 * clipPath, and changes to size or clipMode mark it dirty so the next draw rebuilds it.
 */
package com.caldano.zscll.module.calendar.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.os.Build
import android.util.AttributeSet
import com.pelmetra.blurview.widget.BlurViewGroup
import kotlin.properties.Delegates.observable

class NewCalendarBlurPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BlurViewGroup(context, attrs) {

    private val clipPath = Path()

    /**
     * Starts true so the first clipped draw builds the path.
     */
    private var pathDirty = true

    /**
     * Setting an equal value does nothing; a new value forces a path rebuild, a redraw and an
     * outline refresh.
     */
    var clipMode by observable(0) { _, oldValue, newValue ->
        if (oldValue == newValue) return@observable
        pathDirty = true
        invalidate()
        invalidateOutline()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // All path coordinates derive from width and height, so any resize must rebuild the cached
        // path.
        pathDirty = true
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Mode 1 never clips, mode 2 always clips, any other mode clips only below API 33
        if (clipMode == 1 || (clipMode != 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)) {
            super.dispatchDraw(canvas)
            return
        }
        // With no area there is nothing to clip, so children draw unclipped rather than into an
        // empty path.
        if (width <= 0 || height <= 0) {
            super.dispatchDraw(canvas)
            return
        }
        if (pathDirty) {
            val w = width.toFloat()
            val h = height.toFloat()
            val tabRadius = 24f * resources.displayMetrics.density
            val panelRadius = 20f * resources.displayMetrics.density
            val dipSize = 45f * resources.displayMetrics.density
            val dipWidth = 72f * resources.displayMetrics.density
            // The dip depth is kept below the view height and never negative; at density 2 dipSize
            // is 90px, so a 60px-high view gets dipHeight 59.
            val dipHeight = dipSize.coerceAtMost((h - 1f).coerceAtLeast(0f))
            // For example, w = 1000 at density 2 gives dipLeft 580 and dipRight 724.
            val dipLeft = 0.58f * w
            val dipRight = dipLeft + dipWidth
            val bottomRadiusX = panelRadius
            val bottomRadiusY = panelRadius
            clipPath.apply {
                reset()
                moveTo(0f, tabRadius)
                quadTo(0f, 0f, tabRadius, 0f) // Top-left curve
                lineTo(dipLeft, 0f) // Top edge to dip start
                cubicTo(
                    dipLeft + dipWidth * 0.3f, dipHeight * 0.02f,
                    dipLeft + dipWidth * 0.76f, dipHeight * 0.92f,
                    dipRight, dipHeight
                )
                // Coercion keeps the x coordinate at 0 or more when the view is narrower than the
                // corner radius.
                lineTo((w-bottomRadiusX).coerceAtLeast(0f), dipHeight) //Lower top edge
                quadTo(w,dipHeight, w,dipHeight+bottomRadiusY)//Top-right curve
                lineTo(w, h) //Right edge
                lineTo(0f, h) //Bottom edge
                close()
            }
            pathDirty = false
        }
        // Save and restore keep the clip from leaking into whatever the parent draws after this
        // view.
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(saveCount)
    }
}
