// Stand-in for the AnyThink (TopOn) ad SDK, which is not served: the auto-loading rewarded video's show events.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;

public interface ATRewardVideoAutoEventListener {
    default void onReward(ATAdInfo adInfo) {
    }

    default void onRewardedVideoAdClosed(ATAdInfo adInfo) {
    }
}
