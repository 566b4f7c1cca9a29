/*
 * Picks the view the native ad goes into, then creates the loader and starts a request. The view
 * is either the one given or a new one added to a container found by resource name. The loader,
 * the view, the entry point and the owner all go to NativeAdLoadListener, which handles the load's
 * outcome.
 */
package com.garvevia.base.ad

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.garvevia.base.di.AdEntryPoint
import com.garvevia.base.util.getOwnerContext
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Loads the native ad of [placementId] into [adView], or, when none is given, into a new ad view
 * put into the page's "native_ad_view" container; a page without that container shows no ad.
 */
class AdLoadLambda(
    private val adView: ATNativeAdView?,
    private val owner: LifecycleOwner,
    private val placementId: String,
    private val component: AdEntryPoint,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = owner.getOwnerContext()
        // An explicit view wins; otherwise a fresh view is added to the container. With neither,
        // the function returns before any request is made.
        val view = adView ?: nativeContainer()?.let { container ->
            ATNativeAdView(context).also { container.addView(it) }
        } ?: return
        // The loader sits in a Ref because its listener is built before the loader exists; the
        // listener gets the holder, which is filled on the next line.
        val ad = Ref.ObjectRef<ATNative>()
        ad.element = ATNative(context, placementId, NativeAdLoadListener(ad, view, component, owner))
        // The request starts only after the holder is filled.
        ad.element.makeAdRequest()
    }

    private fun nativeContainer(): ViewGroup? {
        // A fragment has no view before onCreateView or after onDestroyView, and an owner of any
        // other type has no root; in all of these cases no container is found.
        val root = when (owner) {
            is Fragment -> owner.view
            is Activity -> owner.window.decorView
            else -> null
        } ?: return null
        // The id is looked up by name at runtime, so a layout only has to declare native_ad_view;
        // getIdentifier returns 0 when the app has no such id.
        val id = root.resources.getIdentifier("native_ad_view", "id", root.context.packageName)
        // findViewById also returns null when the id exists but is not in this page's view tree.
        return if (id == 0) null else root.findViewById(id)
    }
}
