/*
 * Takes the auto-loading rewarded video from load to show. The first load event schedules a show
 * for when owner is resumed. That show uses a fresh RewardShowListener, which reports to onReward
 * on close, while a load failure reports false straight away.
 */
package com.garvevia.base.ad

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import com.garvevia.base.di.AdEntryPoint
import com.garvevia.base.util.getFragmentActivity

/**
 * Shows the rewarded video once it has loaded and [owner] is resumed; a failed load earns no reward.
 */
class RewardVideoListener(
    private val owner: LifecycleOwner,
    private val activityOwner: LifecycleOwner,
    private val component: AdEntryPoint,
    private val onReward: (Boolean) -> Unit,
) : ATRewardVideoAutoLoadListener {

    private var shown = false

    override fun onRewardVideoAutoLoaded(placementId: String) {
        // Only the first load event leads to a show; later load events reaching this listener are
        // ignored.
        if (shown) return
        shown = true
        // launchWhenResumed waits until owner is resumed and is cancelled if owner is destroyed
        // first, so the video does not open over a page that is not in front.
        owner.lifecycleScope.launchWhenResumed {
            ATRewardVideoAutoAd.show(activityOwner.getFragmentActivity(), placementId, RewardShowListener(component, onReward))
        }
    }

    override fun onRewardVideoAutoLoadFail(placementId: String?, adError: AdError?) {
        // A failed load reports no reward at once, without waiting for owner.
        onReward(false)
    }
}
