/*
 * Connects the splash ad callbacks to the splash activity. Clicks and shows are passed to the
 * splash listener held by AdController, and dismissal, load timeout and a no-ad error all end the
 * splash through finishSplash. A finished load shows the ad held in callback once the activity is
 * resumed. The component must be an AppComponent, otherwise the casts in each callback throw.
 */
package com.garvevia.base.ad

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.garvevia.base.base.BaseSplashActivity
import com.garvevia.base.di.AdEntryPoint
import app.di.AppComponent
import kotlin.jvm.internal.Ref

public final class SplashAdListener(
    component: AdEntryPoint,
    activity: BaseSplashActivity,
    callback: Ref.ObjectRef<*>
) : ATSplashAdListener {

    public final val activity: BaseSplashActivity
    public final val callback: Ref.ObjectRef<*>
    public final val component: AdEntryPoint

    init {
        this.component = component
        this.activity = activity
        this.callback = callback
    }

    override fun onAdClick(adInfo: ATAdInfo?) {
        (this.component as AppComponent).getConfig().splashListener.onAdClick(adInfo)
    }

    override fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
        (this.component as AppComponent).getConfig().splashListener
        this.activity.finishSplash()
    }

    override fun onAdLoadTimeout() {
        (this.component as AppComponent).getConfig().splashListener
        this.activity.finishSplash()
    }

    /**
     * isTimeout is not consulted, so the ad is shown whether or not loading ran past the timeout.
     */
    override fun onAdLoaded(isTimeout: Boolean) {
        (this.component as AppComponent).getConfig().splashListener
        val activity = this.activity
        val callback = this.callback
        // If callback holds no ATSplashAd when the block runs, nothing is shown and this path does
        // not call finishSplash.
        activity.lifecycleScope.launchWhenResumed {
            // Shows the loaded splash ad once the activity is resumed
            (callback.element as? ATSplashAd)?.show(activity, activity.findViewById<ViewGroup>(android.R.id.content))
        }
    }

    override fun onAdShow(adInfo: ATAdInfo?) {
        (this.component as AppComponent).getConfig().splashListener.onAdShow(adInfo)
    }

    override fun onNoAdError(adError: AdError?) {
        (this.component as AppComponent).getConfig().splashListener
        this.activity.finishSplash()
    }
}
