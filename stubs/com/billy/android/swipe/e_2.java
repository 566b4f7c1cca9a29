// Stand-in for SmartSwipe (com.billy.android:smart-swipe, not served): a group of row consumers
// (decompiled name e_2); when a is set, opening one row closes the others through the group's listener d_3.
package com.billy.android.swipe;

import java.util.List;

public class e_2 {
    /** Only one row of the group may be open. */
    public boolean a;
    /** The consumers of the group. */
    public List<SwipeConsumer> b;
    /** The listener each member is given. */
    public SwipeListener d_3;
}
