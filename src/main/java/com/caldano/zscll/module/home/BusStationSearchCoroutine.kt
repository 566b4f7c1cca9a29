/*
 * Runs one asynchronous bus station search by keyword within a city and suspends until a result
 * arrives. The search gets a BusStationResultListener holding the continuation, the searcher and
 * the city code, so resuming is left to that listener. A failure while setting up resumes at once
 * with an empty list.
 */
package com.caldano.zscll.module.home

import com.amap.api.services.busline.BusStationQuery
import com.amap.api.services.busline.BusStationSearch
import com.caldano.zscll.module.home.model.BusSearchItem
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 按关键词查询公交站点
 * 查询发起失败时返回空列表
 */
class BusStationSearchCoroutine(
    private val keyword: String,
    private val cityName: String,
    private val searcher: BusLineAmapSearcher,
    private val cityCode: String,
) {
    suspend operator fun invoke(): List<BusSearchItem> = suspendCancellableCoroutine { continuation ->
        try {
            val busStationQuery = BusStationQuery(keyword, cityName)
            busStationQuery.setPageSize(20)
            busStationQuery.setPageNumber(0)
            val busStationSearch = BusStationSearch(searcher.appContext, busStationQuery)
            busStationSearch.setOnBusStationSearchListener(
                BusStationResultListener(
                    continuation = continuation,
                    searcher = searcher,
                    city = cityCode,
                )
            )
            // Detaching the listener on cancellation means a result that arrives afterwards is not
            // handed to the listener holding this cancelled continuation.
            continuation.invokeOnCancellation {
                busStationSearch.setOnBusStationSearchListener(null)
            }
            busStationSearch.searchBusStationAsyn()
        } catch (_: Exception) {
            continuation.resume(emptyList())
        }
    }
}
