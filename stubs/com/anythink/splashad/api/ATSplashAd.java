// Stand-in for the AnyThink (TopOn) ad SDK, which is not served. A splash ad that shows nothing:
// loadAd() reports onAdLoaded, show() reports onAdShow and then onAdDismiss, each posted to the main
// thread, so the splash screen goes on at once.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdPoster;

public class ATSplashAd {
    private final ATSplashAdListener listener;
    private boolean ready;

    /**
     * placementId is ignored, and loads never time out or fail, so onAdLoadTimeout and onNoAdError
     * never come.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdPoster.post(() -> {
            ready = true;
            listener.onAdLoaded(false);
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, ViewGroup container) {
        ready = false;
        ATAdInfo info = new ATAdInfo();
        AdPoster.post(() -> listener.onAdShow(info));
        AdPoster.post(() -> listener.onAdDismiss(info, new ATSplashAdExtraInfo()));
    }
}
