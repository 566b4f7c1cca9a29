/*
 * Gives views an outline rounded at their current size, for shadows or clipping.
 */
package ui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Outline of a view with rounded corners of [radius] px; [kind] 0 rounds all four corners.
 */
class RoundedCorner(val radius: Float, val kind: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // The rectangle is read from the view's size on each call, so it follows resizes.
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
