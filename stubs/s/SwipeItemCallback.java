// Stand-in for SmartSwipe (com.billy.android:smart-swipe, not served; the package name is the one the
// app's code uses): a listener of list-row consumers; b is called when a row has been swiped open.
package s;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.SwipeListener;

import swipe.SwipeItemConsumer;

public abstract class SwipeItemCallback implements SwipeListener {
    @Override
    public final void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer consumer) {
        if (consumer instanceof SwipeItemConsumer) {
            b((SwipeItemConsumer) consumer);
        }
    }

    public void b(SwipeItemConsumer consumer) {
    }
}
