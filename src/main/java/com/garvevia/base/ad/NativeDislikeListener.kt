/*
 * Handles a native ad's close button by detaching the ad view from its parent; a null view, or one
 * whose parent is not a ViewGroup, is left as it is.
 */
package com.garvevia.base.ad

import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener

/** Closing a native ad takes its view off the page. */
class NativeDislikeListener : ATNativeDislikeListener {
    override fun onAdCloseButtonClick(view: ATNativeAdView?, adInfo: ATAdInfo?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
