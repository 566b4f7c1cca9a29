/*
 * Gates ad display on server switches and counts ad impressions for the running process.
 * Construction registers the controller as the static instance and starts the fetch on an IO
 * coroutine. shouldShowAd and isKeyEnabled read the current switch map. The splash and
 * interstitial listeners send each shown ad through impression, which counts it first and then
 * logs the new total.
 */
package com.garvevia.base.config

import android.content.Context
import android.util.Log
import app.speech.MultiRoleHandler
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.garvevia.base.data.net.ApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The ad switches of the base API, fetched once when the controller is built: an ad key is shown
 * only while the fetched config has it on. Until the answer comes, and when the call fails, every
 * key is off. It also holds the app-level listeners of shown ads, which record each impression.
 */
class AdController(private val apiService: ApiService, val context: Context) {
    /**
     * Only ever replaced as a whole map, never changed in place; volatile lets the main thread see
     * the map that the IO thread stored.
     */
    @Volatile
    private var switches: Map<String, Boolean> = emptyMap()

    @Volatile
    var impressions: Int = 0
        private set

    init {
        instance = this
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { refresh() }
    }

    /** Fetches the switches again; a failed call keeps the ones already known. */
    suspend fun refresh() {
        // Exceptions become null, and a reply whose code is not 200 or whose data is null also
        // leaves switches as they were.
        runCatching { apiService.getAppConfig(context.packageName) }.getOrNull()
            ?.takeIf { it.isSuccess() }?.data?.let { switches = it }
    }

    /**
     * Example: switches {splash_ad=true, tab_inter=false} give true for splash_ad, false for
     * tab_inter, and false for any key the map lacks.
     */
    fun isKeyEnabled(key: String): Boolean = switches[key] == true

    val splashListener: ATSplashAdListener = object : ATSplashAdListener {
        override fun onAdLoaded(isTimeout: Boolean) {}
        override fun onAdLoadTimeout() {}
        override fun onNoAdError(adError: AdError?) {}
        override fun onAdShow(adInfo: ATAdInfo?) = impression(adInfo)
        override fun onAdClick(adInfo: ATAdInfo?) {}
        override fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {}
    }

    val interstitialListener: ATInterstitialAutoEventListener = object : ATInterstitialAutoEventListener {
        override fun onInterstitialAdShow(adInfo: ATAdInfo?) = impression(adInfo)
    }

    /** Native ads' events: the handler counts each impression on this controller. */
    val nativeEventListener: ATNativeEventListener get() = MultiRoleHandler(this, 0)

    private fun impression(adInfo: ATAdInfo?) {
        // A show event without ad info is neither counted nor logged.
        if (adInfo == null) return
        recordImpression(this, context, adInfo)
        notifyImpression(this, adInfo)
    }

    companion object {
        /**
         * Set by every controller's init, so the most recently constructed one answers;
         * shouldShowAd returns false while it is null.
         */
        @Volatile
        private var instance: AdController? = null

        /** Whether the ad of [key] is due, by the controller the application built. */
        @JvmStatic
        fun shouldShowAd(key: String): Boolean = instance?.isKeyEnabled(key) == true

        /** Counts the impressions shown by this app run. */
        @JvmStatic
        fun recordImpression(controller: AdController, context: Context, adInfo: ATAdInfo) {
            controller.impressions++
        }

        /** Reports a shown ad to the log. */
        @JvmStatic
        fun notifyImpression(controller: AdController, adInfo: ATAdInfo) {
            // Runs after recordImpression inside impression, so the logged count already includes
            // this ad.
            Log.i("AdController", "ad shown (${controller.impressions} this run)")
        }
    }
}
