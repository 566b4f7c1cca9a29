/*
 * Only kind 0 reacts. Every other kind, and any non-detail image, leaves the double tap unconsumed
 * by returning false.
 */
package gesture

import android.view.GestureDetector
import android.view.MotionEvent
import com.caldano.zscll.view.EnhancedZoomableImageView

/**
 * Taps on a zoomable image; kind 0: a double tap on a detail image zooms in to the max scale at the
 * tap, or back out to the min scale when it is zoomed in.
 */
class ZoomGestureListener(private val view: EnhancedZoomableImageView, private val kind: Int) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        if (kind != 0 || !view.isDetail) return false
        val scale = EnhancedZoomableImageView.getMatrixScale(view)
        // Any scale above the min counts as zoomed in. With min 1 and max 3, scale 1.0 goes to 3
        // and scale 1.5 goes back to 1, centred on the tap.
        val target = if (scale > view.minScale) view.minScale else view.maxScale
        EnhancedZoomableImageView.zoomTo(view, target, e.x, e.y)
        return true
    }
}
