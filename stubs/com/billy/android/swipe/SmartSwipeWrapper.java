// Stand-in for SmartSwipe (com.billy.android:smart-swipe, not served). A row that can be swiped open:
// its first child is the content, the other children are menus laid out beyond its right edge; a
// consumer added to it drags the content to the left to reveal the menus. Without a consumer it is a
// plain container.
package com.billy.android.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class SmartSwipeWrapper extends ViewGroup {
    private SwipeConsumer consumer;

    public SmartSwipeWrapper(Context context) {
        super(context);
    }

    public SmartSwipeWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Attaches the consumer; one of the same kind attached before is replaced (a rebound row starts closed). */
    public SwipeConsumer addConsumer(SwipeConsumer consumer) {
        // Holds one consumer only, unlike SmartSwipe, which keeps several; adding a different one
        // detaches the old one, whatever its kind, and starts the new one at offset 0.
        if (this.consumer != consumer) {
            if (this.consumer != null) {
                this.consumer.wrapper = null;
            }
            this.consumer = consumer;
            consumer.wrapper = this;
            consumer.offset = 0;
            requestLayout();
        }
        return consumer;
    }

    /** Total width of the menus. */
    int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                width += child.getMeasuredWidth();
            }
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        int inner = width - getPaddingLeft() - getPaddingRight();
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null) {
            measureChild(content, MeasureSpec.makeMeasureSpec(inner, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            LayoutParams lp = menu.getLayoutParams();
            int widthSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(inner, MeasureSpec.AT_MOST);
            int heightSpec = content != null ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            menu.measure(widthSpec, heightSpec);
            if (content == null) {
                height = Math.max(height, menu.getMeasuredHeight());
            }
        }
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getSuggestedMinimumWidth() : width, resolveSize(height, heightMeasureSpec));
    }

    /** Moves the children to the consumer's offset at once. */
    void applyOffset() {
        onLayout(false, getLeft(), getTop(), getRight(), getBottom());
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset = consumer == null ? 0 : Math.min(consumer.offset, menuWidth());
        int left = getPaddingLeft() - offset;
        int top = getPaddingTop();
        int width = r - l - getPaddingLeft() - getPaddingRight();
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            content.layout(left, top, left + width, top + content.getMeasuredHeight());
        }
        int x = left + width;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            menu.layout(x, top, x + menu.getMeasuredWidth(), top + menu.getMeasuredHeight());
            x += menu.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return consumer != null && consumer.shouldIntercept(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return consumer != null && consumer.onTouch(event) || super.onTouchEvent(event);
    }
}
