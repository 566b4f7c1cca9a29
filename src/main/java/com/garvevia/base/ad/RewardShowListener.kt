/*
 * Records whether the reward callback fired during the show, and on close reports that flag once
 * to onReward; closing the video before any reward callback reports false.
 */
package com.garvevia.base.ad

import com.anythink.core.api.ATAdInfo
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import com.garvevia.base.di.AdEntryPoint

/** When the rewarded video closes, tells [onReward] whether the reward was earned. */
class RewardShowListener(
    val component: AdEntryPoint,
    private val onReward: (Boolean) -> Unit,
) : ATRewardVideoAutoEventListener {

    private var rewarded = false

    override fun onReward(adInfo: ATAdInfo?) {
        rewarded = true
    }

    override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
        onReward(rewarded)
    }
}
