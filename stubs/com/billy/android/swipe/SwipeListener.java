// Stand-in for SmartSwipe (com.billy.android:smart-swipe, not served): told when a consumer has swiped
// its row open.
package com.billy.android.swipe;

public interface SwipeListener {
    void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer consumer);
}
