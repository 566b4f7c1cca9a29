// Stand-in for the AnyThink (TopOn) ad SDK, which is not served. Auto-loading rewarded videos that
// play nothing: init() loads each placement and reports onRewardVideoAutoLoaded; show() reports the
// reward and the close, in that order; all posted to the main thread, so an
// action gated by the reward goes through.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdPoster;

import java.util.HashSet;
import java.util.Set;

public final class ATRewardVideoAutoAd {
    private static final Set<String> ready = new HashSet<>();

    private ATRewardVideoAutoAd() {
    }

    /**
     * No load ever fails here, so onRewardVideoAutoLoadFail never comes.
     */
    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        for (String placementId : placementIds) {
            AdPoster.post(() -> {
                ready.add(placementId);
                if (listener != null) {
                    listener.onRewardVideoAutoLoaded(placementId);
                }
            });
        }
    }

    public static boolean isAdReady(String placementId) {
        return ready.contains(placementId);
    }

    /**
     * Rewards even a placement that was never loaded; activity and placementId are ignored.
     */
    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        if (listener == null) {
            return;
        }
        ATAdInfo info = new ATAdInfo();
        AdPoster.post(() -> listener.onReward(info));
        AdPoster.post(() -> listener.onRewardedVideoAdClosed(info));
    }
}
