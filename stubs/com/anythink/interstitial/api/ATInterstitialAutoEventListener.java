// Stand-in for the AnyThink (TopOn) ad SDK, which is not served: the auto-loading interstitial's show events.
package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;

public abstract class ATInterstitialAutoEventListener {
    public void onInterstitialAdShow(ATAdInfo adInfo) {
    }

    public void onInterstitialAdClicked(ATAdInfo adInfo) {
    }

    public void onInterstitialAdClose(ATAdInfo adInfo) {
    }
}
