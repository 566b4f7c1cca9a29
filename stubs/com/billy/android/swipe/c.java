// Stand-in for SmartSwipe (com.billy.android:smart-swipe, not served): the listener of a consumer
// group (decompiled name c): when a member opens, the group's other members close if the group allows
// only one open row.
package com.billy.android.swipe;

public class c implements SwipeListener {
    private final e_2 group;
    /** kind: which of the library's merged listeners this is; the group listener is the only one used. */
    public c(e_2 group, int kind) {
        this.group = group;
    }

    @Override
    public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer consumer) {
        if (!group.a || group.b == null) {
            return;
        }
        for (SwipeConsumer other : group.b) {
            if (other != consumer && other.offset > 0) {
                other.close();
            }
        }
    }
}
