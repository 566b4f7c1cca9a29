package com.caldano.zscll.module.weather

import android.content.Context
import com.amap.api.location.AMapLocationClient

/**
 * Holds the location client so the fragment can stop and destroy it.
 */
class NewWeatherLocationProvider(val context: Context) {
    var client: AMapLocationClient? = null


    /**
     * Does nothing without a client; exceptions from stopLocation are swallowed.
     */
    fun stopLocating() {
        runCatching { client?.stopLocation() }
    }

    /** Stops and destroys the client and drops it, as the fragment does when its view goes. */
    fun release() {
        stopLocating()
        runCatching { client?.onDestroy() }
        client = null
    }

}
