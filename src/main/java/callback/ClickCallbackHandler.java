/*
 * Lets a binding send each view click, tagged with its source id, to one handler.
 */
package callback;

import android.view.View;

/** Implemented by a binding that routes the clicks of its views through {@link ClickCallback}. */
public interface ClickCallbackHandler {
    void _internalCallbackOnClick(int sourceId, View callbackArg_0);
}
