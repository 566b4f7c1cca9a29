/*
 * Runs searchBlock on the IO dispatcher, handing it the location, filter and this searcher.
 */
package com.caldano.zscll.module.home

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import subway.HomeLocationPoint as LocationInfo

class HomeNearbyStationSearcher(context: Context) {
    /**
     * Keeps the application context, not the caller's context, after construction.
     */
    val appContext = context.applicationContext

    suspend fun searchNearby(location: LocationInfo, filter: Int) = withContext(Dispatchers.IO) {
        searchBlock(location, this@HomeNearbyStationSearcher, filter)
    }
}
