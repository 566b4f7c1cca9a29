// Stand-in for the AnyThink (TopOn) ad SDK, which is not served: the auto-loading interstitial's show events.
package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;

public interface ATInterstitialAutoEventListener {
    default void onInterstitialAdShow(ATAdInfo adInfo) {
    }

    default void onInterstitialAdClicked(ATAdInfo adInfo) {
    }

    default void onInterstitialAdClose(ATAdInfo adInfo) {
    }
}
