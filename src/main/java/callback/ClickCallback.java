/*
 * Each instance keeps the source id it was built with, so one handler can serve many views and
 * tell their clicks apart by that id.
 */
package callback;

import android.view.View;

/** A view's click listener in a binding: hands the click to the binding with the id of its source. */
public final class ClickCallback implements View.OnClickListener {
    private final ClickCallbackHandler mListener;
    private final int mSourceId;

    public ClickCallback(ClickCallbackHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
}
