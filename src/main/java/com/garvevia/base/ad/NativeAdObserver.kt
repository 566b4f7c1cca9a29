/*
 * Ties a native ad's lifetime to a lifecycle owner: when the owner is destroyed, the ad is freed
 * and the observer unregisters itself from the owner it was created with.
 */
package com.garvevia.base.ad

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.nativead.api.NativeAd

/** Releases a shown native ad when its page is destroyed. */
class NativeAdObserver(private val nativeAd: NativeAd, private val owner: LifecycleOwner) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        nativeAd.destroy()
        this.owner.lifecycle.removeObserver(this)
    }
}
