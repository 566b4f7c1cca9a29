/*
 * The detector calls onScale repeatedly during a pinch, and each call multiplies the current
 * matrix scale by that step's factor.
 */
package gesture

import android.view.ScaleGestureDetector
import com.caldano.zscll.view.EnhancedZoomableImageView

/**
 * Pinch zoom of a detail image around the pinch centre, kept between its min and max scale.
 */
class ZoomScaleListener(private val view: EnhancedZoomableImageView) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        if (!view.isDetail) return false
        // With min 1 and max 3, scale 2.5 times factor 1.5 gives 3.75, which is clamped to 3;
        // coerceIn throws if minScale exceeds maxScale.
        val target = (EnhancedZoomableImageView.getMatrixScale(view) * detector.scaleFactor)
            .coerceIn(view.minScale, view.maxScale)
        EnhancedZoomableImageView.zoomTo(view, target, detector.focusX, detector.focusY)
        // Returning true makes the detector measure the next factor from this event, which matches
        // the multiply-by-current-scale step.
        return true
    }
}
