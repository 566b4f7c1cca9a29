/*
 * Serves as the application base. In onCreate it publishes the static instance, registers a lazily
 * built observer on the process lifecycle, and runs the consent-gated set-up e. That set-up runs
 * only if the agreement flag is already stored. The ad switches are filled in only when
 * getAdManager is called.
 */
package com.garvevia.base.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import app.di.SwitchFunction0
import com.garvevia.base.config.AdController
import com.garvevia.base.di.AdEntryPoint
import dagger.hilt.EntryPoints
import ext.sp

/**
 * Base application: keeps the instance, starts the SDKs that need the user's consent once it is
 * given, and watches the app coming back from the background.
 */
open class BaseApp : BaseConfig() {

    /** The ad switches, set by [getAdManager]. */
    lateinit var adController: AdController

    /**
     * The value is first read in onCreate. The cast is unchecked, so the lazy's result type is
     * checked only when it is used as an observer.
     */
    @Suppress("UNCHECKED_CAST")
    private val backgroundObserver = lazy(SwitchFunction0(this, 1)) as Lazy<DefaultLifecycleObserver>

    override fun onCreate() {
        super.onCreate()
        // application is lateinit, so reading it before this line throws.
        application = this
        ProcessLifecycleOwner.get().lifecycle.addObserver(backgroundObserver.value)
        // Until the agreement flag is stored, a start skips the consent-gated set-up.
        if (sp().getBoolean(BaseSplashActivity.READ_AND_AGREE, false)) e()
    }

    /** Sets up the map SDK; the app passes its key and the user's consent. */
    open fun initAmapSdk() {}

    /** Fetches the ad switches from the application component. */
    fun getAdManager(): AdController =
        EntryPoints.get(this, AdEntryPoint::class.java).getConfig().also { adController = it }

    /**
     * Throws if getAdManager has not run yet, because adController is lateinit.
     */
    override fun adController(): AdController = adController

    /**
     * e only calls initAmapSdk, which does nothing unless a subclass overrides it.
     */
    override fun e() {
        initAmapSdk()
    }

    companion object {
        @JvmStatic
        lateinit var application: BaseApp
    }
}
