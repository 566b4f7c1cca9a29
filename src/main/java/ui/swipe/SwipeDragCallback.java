package ui.swipe;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.garvevia.base.widget.view.SwipeRevealLayout;

/**
 *  Drag helper callback for a swipe layout
 */
public final class SwipeDragCallback extends ViewDragHelper.Callback {
    public final SwipeRevealLayout layout;

    public SwipeDragCallback(SwipeRevealLayout layout) {
        this.layout = layout;
    }

    @Override 
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        SwipeRevealLayout rev = layout;
        switch(rev.dragEdge) {
            // The main view can move right from its closed left edge by at most the secondary
            // view's width. For example, closed left 0 and width 120 give the range 0..120.
            case 1: // drag edge left
                int rhs = rev.closedRect.left + rev.secondaryView.getWidth();
                return Math.max(Math.min(left, rhs), rev.closedRect.left);
            case 2: // drag edge right
                // Mirror of the left case: the range is closedLeft - width .. closedLeft.
                return Math.max(Math.min(left, rev.closedRect.left), rev.closedRect.left - rev.secondaryView.getWidth());
        }

        // Any other dragEdge value keeps the view where it is, so it cannot be dragged.
        return child.getLeft();
    }

    @Override 
    public final void onEdgeDragStarted(int edgeFlags, int pointerId) {
        super.onEdgeDragStarted(edgeFlags, pointerId);
        SwipeRevealLayout rev = layout;
        // Captures the main view only when the touched edge flag is the opposite value to
        // dragEdge.
        if((rev.dragEdge == 2 && edgeFlags == 1) ||
            (rev.dragEdge == 1 && edgeFlags == 2))
            rev.dragHelper.captureChildView(rev.mainView, pointerId);
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        super.onViewPositionChanged(changedView, left, top, dx, dy);
        SwipeRevealLayout rev = layout;
        ViewCompat.postInvalidateOnAnimation(rev);
    }

    @Override 
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        int dp = SwipeRevealLayout.DEFAULT_VALUE;
        SwipeRevealLayout rev = layout;
        DisplayMetrics displayMetrics = rev.getContext().getResources().getDisplayMetrics();
        // Converts px/s to dp/s by dividing by densityDpi/160. For example, 960 px/s at 480 dpi
        // gives 320.
        int xvelInt = (int)((int) xvel / ((float)displayMetrics.densityDpi / 160f));
        boolean flingToOpen = xvelInt >= rev.minFlingVelocity;
        boolean flingToClose  = (int)((int) xvel / ((float)layout.getContext().getResources().getDisplayMetrics().densityDpi / 160f))  <= -layout.minFlingVelocity;

        int finalLeftOpen = SwipeRevealLayout.getHalfwayPivot(rev);

        int edge = rev.dragEdge;
        switch (edge) {
            case 1: // drag edge left
                if (flingToOpen) {
                    rev.open(true);
                } else if (flingToClose) {
                    rev.close(true);
                } else if (rev.mainView.getLeft() < finalLeftOpen) rev.close(true); else {
                    rev.open(true);
                }

                break;
            case 2: // drag edge right
                // For a right edge, a rightward fling closes and a leftward one opens.
                if (flingToOpen) {
                    rev.close(true);
                } else if (flingToClose) {
                    rev.open(true);
                } else if (rev.mainView.getRight() < finalLeftOpen) {
                    rev.open(true);
                } else {
                    rev.close(true);
                }

                break;
        }

    }

    @Override 
    public final boolean tryCaptureView(View childView, int pointerId) {
        SwipeRevealLayout rev = layout;
        // Always captures the main view, whichever child was touched.
        rev.dragHelper.captureChildView(rev.mainView, pointerId);
        return false;
    }
}
