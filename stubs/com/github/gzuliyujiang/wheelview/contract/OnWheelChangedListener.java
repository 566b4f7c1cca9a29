// Stand-in for AndroidPicker wheelview (com.github.gzuliyujiang, not served): told when a wheel settles
// on another item.
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * Only the selection is reported here, while the library's listener also has callbacks for
 * scrolling, for changes of scroll state and for the end of a loop.
 */
public interface OnWheelChangedListener {
    void onWheelSelected(WheelView view, int position);
}
