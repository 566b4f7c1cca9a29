/*
 * Runs one AMap POI keyword search and turns its listener callback into a suspending call that
 * returns a Result. A blank keyword fails at once. Otherwise the call switches to the IO
 * dispatcher and builds a query for the first page of 20 results, sorted by distance and limited
 * to the city. When a center is given, the query gets that point as its location and a bound of
 * radius 5000 around it. PoiSearchCallback receives the continuation, and cancelling the call
 * detaches the listener.
 */
package com.caldano.zscll.module.test

import android.content.Context
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.poisearch.PoiSearchV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class AmapPoiSearchManager(
    context: Context
) {
    private val appContext = context.applicationContext

    suspend fun search(
        keyword: String,
        city: String,
        center: TestGeoPoint?
    ): Result<List<TestPoiData>> {
        // The check runs before any thread switch, so a keyword such as "   " fails with
        // IllegalArgumentException and no query is built.
        if (keyword.isBlank()) {
            return Result.failure(IllegalArgumentException("搜索关键字不能为空"))
        }
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine<Result<List<TestPoiData>>> { cont ->
                try {
                    // Keyword and city are both trimmed, so " bus " and "bus" build the same
                    // query.
                    val query = PoiSearchV2.Query(keyword.trim(), "", city.trim()).apply {
                        pageSize = 20
                        pageNum = 1
                        setDistanceSort(true)
                        setSpecial(false)
                        setCityLimit(true)
                        if (center != null) {
                            location = LatLonPoint(center.latitude, center.longitude)
                        }
                    }
                    val poiSearch = PoiSearchV2(appContext, query)
                    if (center != null) {
                        // The bound uses the same center point as the query location, so results
                        // stay within radius 5000 of the fix.
                        poiSearch.bound = PoiSearchV2.SearchBound(
                            LatLonPoint(center.latitude, center.longitude),
                            5000,
                            true
                        )
                    }
                    poiSearch.setOnPoiSearchListener(PoiSearchCallback(cont, this@AmapPoiSearchManager))
                    // Clearing the listener on cancellation keeps a late SDK callback from
                    // reaching a continuation that has already been cancelled.
                    cont.invokeOnCancellation {
                        runCatching { poiSearch.setOnPoiSearchListener(null) }
                    }
                    poiSearch.searchPOIAsyn()
                } catch (e: Exception) {
                    cont.resume(Result.failure(e))
                }
            }
        }
    }
}
