// Stand-in for the AnyThink (TopOn) ad SDK, which is not served: the auto-loading interstitial's show events.
package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;

public interface ATInterstitialAutoEventListener {
    void onInterstitialAdShow(ATAdInfo adInfo);
}
