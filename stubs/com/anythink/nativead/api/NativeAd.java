// Stand-in for the AnyThink (TopOn) ad SDK, which is not served. A loaded native ad with no content:
// binding it to a container adds nothing to the container and reports the impression to the event
// listener, posted to the main thread.
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdPoster;

public class NativeAd {
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private boolean destroyed;

    /** Self-rendered, not a template ad. */
    public boolean isNativeExpress() {
        return false;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    /**
     * Kept but never called in this stub.
     */
    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
    }

    /**
     * Only onAdImpressed is ever sent; info is ignored.
     */
    public void prepare(ATNativeAdView view, ATNativePrepareExInfo info) {
        AdPoster.post(() -> {
            if (!destroyed && eventListener != null) {
                eventListener.onAdImpressed(view, new ATAdInfo());
            }
        });
    }

    public void destroy() {
        destroyed = true;
        eventListener = null;
        dislikeListener = null;
    }
}
