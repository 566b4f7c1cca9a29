// Stand-in for the AnyThink (TopOn) ad SDK, which is not served. Auto-loading interstitials that show
// nothing: init() loads each placement and reports onInterstitialAutoLoaded; show() reports
// onInterstitialAdShow; all posted to the main thread. A placement stays
// ready after a show (the auto-loader loads the next one).
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdPoster;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ATInterstitialAutoAd {
    private static final Set<String> ready = new HashSet<>();
    private static final Map<String, Map<String, Object>> localExtras = new HashMap<>();

    private ATInterstitialAutoAd() {
    }

    /**
     * No load ever fails here, so onInterstitialAutoLoadFail never comes.
     */
    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        for (String placementId : placementIds) {
            AdPoster.post(() -> {
                ready.add(placementId);
                if (listener != null) {
                    listener.onInterstitialAutoLoaded(placementId);
                }
            });
        }
    }

    public static void setLocalExtra(String placementId, Map<String, Object> extra) {
        localExtras.put(placementId, extra);
    }

    public static boolean isAdReady(String placementId) {
        return ready.contains(placementId);
    }

    /**
     * Reports a show even for a placement that was never loaded; activity and placementId are
     * ignored.
     */
    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
        if (listener == null) {
            return;
        }
        ATAdInfo info = new ATAdInfo();
        AdPoster.post(() -> listener.onInterstitialAdShow(info));
    }
}
