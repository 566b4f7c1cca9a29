/*
 * Finishes setting up a native ad once its loader reports success. The loader is read from adRef
 * at that moment, and its ad is rendered into adView when it is an express ad. The ad is then
 * prepared, wired to the native event listener from AdController, and tied to the owner's
 * lifecycle through NativeAdObserver.
 */
package com.garvevia.base.ad

import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.NativeAd
import com.garvevia.base.di.AdEntryPoint
import app.di.AppComponent
import kotlin.jvm.internal.Ref

public final class NativeAdLoadListener(
    adRef: Ref.ObjectRef<*>,
    adView: ATNativeAdView,
    component: AdEntryPoint,
    owner: LifecycleOwner
) : ATNativeNetworkListener {

    public final val adRef: Ref.ObjectRef<*>
    public final val adView: ATNativeAdView
    public final val component: AdEntryPoint
    public final val owner: LifecycleOwner

    init {
        this.adRef = adRef
        this.adView = adView
        this.component = component
        this.owner = owner
    }

    override fun onNativeAdLoadFail(adError: AdError?) {
    }

    override fun onNativeAdLoaded() {
        // Nothing happens when the ref is empty or no ad is available, and load failures above are
        // ignored.
        val atNative: ATNative? = this.adRef.element as ATNative?
        if (atNative != null) {
            val nativeAd: NativeAd? = atNative.getNativeAd()
            if (nativeAd != null) {
                // Non-express ads skip the dislike listener and container rendering and are only
                // prepared.
                if (nativeAd.isNativeExpress()) {
                    nativeAd.setDislikeCallbackListener(NativeDislikeListener())
                    nativeAd.renderAdContainer(this.adView, null)
                }
                nativeAd.prepare(this.adView, ATNativePrepareExInfo())
                nativeAd.setNativeEventListener((component as AppComponent).getConfig().nativeEventListener)
                // Each successful load adds another observer to the owner's lifecycle.
                owner.lifecycle.addObserver(NativeAdObserver(nativeAd, this.owner))
            }
        }
    }
}
