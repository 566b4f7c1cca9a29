package ui.swipe;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.garvevia.base.widget.view.SwipeRevealLayout;

/**
 * Gesture listener that tracks scrolling on a swipe layout
 */
public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Assumed non-null: every callback reads fields or the parent through it.
     */
    public final SwipeRevealLayout revealLayout;

    /**
     * Stays true once the drag passes the threshold, so later scroll events keep blocking parent
     * interception. Each onDown resets it.
     */
    public boolean hasScrolled = false;

    public SwipeGestureListener(SwipeRevealLayout layout) {
        revealLayout = layout;
    }

    @Override 
    public final boolean onDown(MotionEvent event) {
        revealLayout.isScrolling = false;
        hasScrolled = false;
        // Returning true claims the gesture; without it the detector sends no later scroll or
        // fling for this touch.
        return true;
    }

    @Override 
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        revealLayout.isScrolling = true;
        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        revealLayout.isScrolling = true;
        ViewParent parent = revealLayout.getParent();
        if (parent != null) {
            boolean state = true;

            // once the drag distance reaches the threshold, keep the parent from intercepting
            if (!hasScrolled) {
                state = SwipeRevealLayout.getDragDistance(revealLayout) >= revealLayout.disallowInterceptDistance;

                if (state) {
                    hasScrolled = true;
                }
            }
            // Before the threshold is reached this passes false, so the parent may still
            // intercept.
            parent.requestDisallowInterceptTouchEvent(state);
        }

         return false;
    }
}
