package com.garvevia.base.di

import com.garvevia.base.config.AdController
import com.garvevia.base.config.AppConfig

/**
 * Entry point of the application component for the ad and config side: the ad switches
 * ([getConfig]) and the app flags ([appConfig]) fetched from the base API.
 */
interface AdEntryPoint {
    fun getConfig(): AdController

    fun appConfig(): AppConfig

    /** The interstitial show listener lives on the same controller. */
    fun getPlacementFactory(): AdController = getConfig()
}
