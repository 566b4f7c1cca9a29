/*
 * An abstract Application that the base library's helpers depend on. It provides the environment
 * name from a system property, the ad switches, and the hook for set-up that needs consent. The
 * companion exposes a single empty map under three names.
 */
package com.garvevia.base.base

import android.app.Application
import com.garvevia.base.config.AdController

/**
 * The application as the base library's helpers see it: the server environment, the ad switches
 * and the set-up that waits for the user's consent.
 */
abstract class BaseConfig : Application() {

    /** Name of the server environment (setting `zscll.env`, default "release"); "test" marks a test environment. */
    fun a(): String = System.getProperty("zscll.env", "release")

    /** The ad switches. */
    abstract fun adController(): AdController

    /** Set-up that may run only once the user agreed to the privacy policy. */
    abstract fun e()

    companion object {
        /** Values the base library reads by name (none are set by this app). */
        @JvmField
        val registry: Map<String, Any> = emptyMap()

        // configMap and configs hold the very same object as registry, so a lookup under any of
        // the three names finds nothing.
        @JvmField
        val configMap = registry

        @JvmField
        val configs = registry
    }
}
