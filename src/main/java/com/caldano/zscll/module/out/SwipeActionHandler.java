/*
 * Extends SwipeItemCallback with an int mode fixed at construction. b switches on that mode,
 * treating 0 as its own case and sending every other value through the default branch.
 */
package com.caldano.zscll.module.out;

import app.util.SwipeConfigHolder;
import com.billy.android.swipe.e_2;
import swipe.SwipeItemConsumer;
import s.SwipeItemCallback;

public final class SwipeActionHandler extends SwipeItemCallback {
    public final int mode;

    public SwipeActionHandler(int i2) {
        this.mode = i2;
    }

    @Override
    public final void b(SwipeItemConsumer itemConsumer) {
        switch (this.mode) {
            case 0:
                e_2 swipeConfig = SwipeConfigHolder.swipeConfig;
                break;
            default:
                e_2 swipeConfig2 = SwipeConfigHolder.swipeConfig;
                break;
        }
    }
}
