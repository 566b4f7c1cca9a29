// Stand-in for SmartSwipe (com.billy.android:smart-swipe, not served). Drags its wrapper's content to
// the left, up to the width of the menus; let go past half way the row stays open (the listeners are
// told), otherwise it closes. A tap on the content of an open row closes it.
package com.billy.android.swipe;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class SwipeConsumer {
    SmartSwipeWrapper wrapper;
    int offset;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private float downX;
    private float downY;
    private int downOffset;
    private boolean dragging;

    /** Adds a listener (once). */
    public SwipeConsumer a(SwipeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        return this;
    }

    boolean isOpened() {
        return wrapper != null && offset > 0 && offset >= wrapper.menuWidth();
    }

    void open() {
        if (wrapper == null) {
            return;
        }
        setOffset(wrapper.menuWidth());
        for (SwipeListener listener : new ArrayList<>(listeners)) {
            listener.onSwipeOpened(wrapper, this);
        }
    }

    /**
     * Listeners are not told of a close here; only open() notifies them.
     */
    void close() {
        setOffset(0);
    }

    /**
     * Jumps straight to the value with no settling animation, unlike SmartSwipe, which slides the
     * row open or shut.
     */
    private void setOffset(int value) {
        offset = value;
        if (wrapper != null) {
            wrapper.applyOffset();
        }
    }

    boolean shouldIntercept(MotionEvent event) {
        if (wrapper == null || wrapper.menuWidth() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                start(event);
                // A touch on the content of an open row belongs to the row: it closes it.
                return offset > 0 && event.getX() < wrapper.getWidth() - offset;
            case MotionEvent.ACTION_MOVE:
                return startDragIfHorizontal(event);
            default:
                return false;
        }
    }

    boolean onTouch(MotionEvent event) {
        if (wrapper == null || wrapper.menuWidth() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                start(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDragIfHorizontal(event)) {
                    int max = wrapper.menuWidth();
                    setOffset(Math.max(0, Math.min(max, downOffset + (int) (downX - event.getX()))));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging && offset > wrapper.menuWidth() / 2) {
                    open();
                } else {
                    close();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (isOpened()) {
                    open();
                } else {
                    close();
                }
                dragging = false;
                return true;
            default:
                return false;
        }
    }

    private void start(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        downOffset = offset;
        dragging = false;
    }

    private boolean startDragIfHorizontal(MotionEvent event) {
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        int slop = ViewConfiguration.get(wrapper.getContext()).getScaledTouchSlop();
        if (Math.abs(dx) > slop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            if (wrapper.getParent() != null) {
                wrapper.getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }
}
