/*
 * Turns the AMap bus-station search into a suspend call. It asks for page 0 with 20 stations per
 * page, and the callback object resumes the coroutine with the result. An exception while setting
 * up the search resumes with an empty list.
 */
package com.caldano.zscll.module.home

import com.amap.api.services.busline.BusStationItem
import com.amap.api.services.busline.BusStationQuery
import com.amap.api.services.busline.BusStationSearch
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun BusLineInfoAmapSearcher.queryBusStations(
    queryText: String,
    cityName: String
): List<BusStationItem> = suspendCancellableCoroutine { continuation ->
    try {
        val query = BusStationQuery(queryText, cityName).apply {
            pageSize = 20
            pageNumber = 0
        }
        val busStationSearch = BusStationSearch(appContext, query)
        busStationSearch.setOnBusStationSearchListener(
            BusStationSearchCallback2(continuation, queryText, cityName)
        )
        // Once the coroutine is cancelled, the listener is detached, so a late reply no longer
        // reaches the callback.
        continuation.invokeOnCancellation {
            busStationSearch.setOnBusStationSearchListener(null)
        }
        busStationSearch.searchBusStationAsyn()
    } catch (_: Exception) {
        continuation.resume(emptyList())
    }
}
