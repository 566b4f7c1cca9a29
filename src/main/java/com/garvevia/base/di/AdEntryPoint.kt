/*
 * Code that Hilt does not inject reaches these two objects by passing this interface to
 * EntryPoints.get with the application context.
 */
package com.garvevia.base.di

import com.garvevia.base.config.AdController
import com.garvevia.base.config.AppConfig
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Entry point of the application component for the ad code: the ad switch configuration and the
 * app configuration, both app-wide singletons.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AdEntryPoint {
    fun getConfig(): AdController

    fun appConfig(): AppConfig
}
