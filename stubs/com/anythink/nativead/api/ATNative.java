// Stand-in for the AnyThink (TopOn) ad SDK, which is not served. A native ad request that loads an
// empty ad: makeAdRequest() reports onNativeAdLoaded, posted to the main thread.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.AdPoster;

public class ATNative {
    private final ATNativeNetworkListener listener;
    private NativeAd loaded;

    /**
     * context and placementId are ignored, and every request loads, so onNativeAdLoadFail never
     * comes.
     */
    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void makeAdRequest() {
        AdPoster.post(() -> {
            loaded = new NativeAd();
            if (listener != null) {
                listener.onNativeAdLoaded();
            }
        });
    }

    /** The loaded ad, handed out once; null before a load ends or when it was taken already. */
    public NativeAd getNativeAd() {
        NativeAd ad = loaded;
        loaded = null;
        return ad;
    }
}
