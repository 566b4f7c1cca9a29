/*
 * Shows an auto-loaded interstitial once after it finishes loading. shouldShow is a flag shared
 * with the caller; when it is set, the show waits until the owner is resumed, clears the flag so
 * later loads stay hidden, and shows the ad for the owner's activity with the interstitial
 * listener from AdController.
 */
package com.garvevia.base.ad

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import com.garvevia.base.di.AdEntryPoint
import com.garvevia.base.util.getFragmentActivity
import app.di.AppComponent
import kotlin.jvm.internal.Ref

public final class InterstitialLoadListener(
    shouldShow: Ref.BooleanRef,
    owner: LifecycleOwner,
    component: AdEntryPoint
) : ATInterstitialAutoLoadListener {

    public final val component: AdEntryPoint

    public final val owner: LifecycleOwner

    public final val shouldShow: Ref.BooleanRef

    init {
        this.shouldShow = shouldShow
        this.owner = owner
        this.component = component
    }

    /**
     * Load failures are ignored and the flag stays set, so a later successful load can still show.
     */
    override fun onInterstitialAutoLoadFail(placementId: String?, adError: AdError?) {
    }

    override fun onInterstitialAutoLoaded(placementId: String?) {
        val shouldShow = this.shouldShow
        if (shouldShow.element) {
            val lifecycleOwner: LifecycleOwner = this.owner
            val component = this.component
            // The block waits for the resumed state and is cancelled if the owner is destroyed
            // first, in which case nothing is shown.
            lifecycleOwner.lifecycleScope.launchWhenResumed {
                // Show only once per load
                shouldShow.element = false
                // The component must be an AppComponent or the cast below throws.
                ATInterstitialAutoAd.show(
                    getFragmentActivity(lifecycleOwner),
                    "interstitial-placement-id",
                    (component as AppComponent).getConfig().interstitialListener
                )
            }
        }
    }
}
