/*
 * Turns an asynchronous PoiSearchV2 query for bus stops near a location into a suspending call
 * that returns a Result. Search results reach the continuation through NearbyPoiSearchListener.
 * Cancelling the coroutine passes the search to PoiSearchCleanup.
 */
package com.caldano.zscll.module.home

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.poisearch.PoiSearchV2
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import subway.HomeLocationPoint as LocationInfo
import subway.StationInfo as BusStation

internal suspend fun searchBlock(
    myLocation: LocationInfo,
    searcher: HomeNearbyStationSearcher,
    radiusMeter: Int
): Result<List<BusStation>> {
    return suspendCancellableCoroutine { continuation ->
        try {
            val myPoint = LatLonPoint(myLocation.latitude, myLocation.longitude)
            // A blank city is passed as empty, and setCityLimit(false) below then stops the search
            // from being restricted to a city.
            val query = PoiSearchV2.Query("公交站", "", myLocation.city.takeIf { it.isNotBlank() } ?: "").apply {
                // Only the first page is requested: at most 20 results, sorted by distance.
                setPageSize(20)
                setPageNum(1)
                setDistanceSort(true)
                setSpecial(false)
                setCityLimit(myLocation.city.isNotBlank())
                setLocation(myPoint)
            }
            PoiSearchV2(searcher.appContext, query).apply {
                setBound(PoiSearchV2.SearchBound(myPoint, radiusMeter, true))
                setOnPoiSearchListener(NearbyPoiSearchListener(continuation, searcher, myLocation))
                // This is registered before searchPOIAsyn, so a cancel during the search still
                // reaches the cleanup.
                continuation.invokeOnCancellation {
                    PoiSearchCleanup(this).invoke(it)
                }
                searchPOIAsyn()
            }
        } catch (e: Exception) {
            // 失败时以Result.failure恢复，而不是抛出异常
            continuation.resume(Result.failure(e))
        }
    }
}
