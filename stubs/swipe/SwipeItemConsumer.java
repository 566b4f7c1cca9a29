// Stand-in for SmartSwipe (com.billy.android:smart-swipe, not served; the package name is the one the
// app's code uses): the consumer of a list row, swiped to the left to reveal the row's menus.
package swipe;

import com.billy.android.swipe.SwipeConsumer;

/**
 * Empty subclass of SwipeConsumer that adds no behaviour of its own.
 */
public class SwipeItemConsumer extends SwipeConsumer {
}
