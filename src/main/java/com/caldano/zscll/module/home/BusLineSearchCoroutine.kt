/*
 * Turns the callback-based AMap bus line search into one suspend call that returns a list of
 * search items. run builds a query by line name in the given city and sets BusLineSearchCallback,
 * with the continuation, searcher and city code, as the listener. It registers a cancel hook and
 * then starts the async search.
 */
package com.caldano.zscll.module.home

import com.amap.api.services.busline.BusLineQuery
import com.amap.api.services.busline.BusLineSearch
import com.caldano.zscll.module.home.model.BusSearchItem
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
                 * 将高德线路搜索的回调式接口包装为协程直接等待。
                 */
                internal class BusLineSearchCoroutine(
                    private val keyword: String,
                    private val cityName: String,
                    private val searcher: BusLineAmapSearcher,
                    private val cityCode: String
                ) {
    suspend fun run(): List<BusSearchItem> {
        return suspendCancellableCoroutine { continuation ->
            try {
                val busQuery = BusLineQuery(keyword, BusLineQuery.SearchType.BY_LINE_NAME, cityName).apply {
                    // Only one page is requested: page number 0, with up to 20 lines. No later
                    // pages are ever fetched here.
                    setPageSize(20)
                    setPageNumber(0)
                }
                val lineSearch = BusLineSearch(searcher.appContext, busQuery).apply {
                    setOnBusLineSearchListener(BusLineSearchCallback(continuation, searcher, cityCode))
                }
                // The hook is registered before searchBusLineAsyn starts, so a cancellation during
                // the request reaches BusLineSearchCancelCallback holding this search.
                continuation.invokeOnCancellation(BusLineSearchCancelCallback(lineSearch))
                lineSearch.searchBusLineAsyn()
            } catch (e: Exception) {
                // Any exception while building or starting the search resumes with an empty list
                // instead of throwing, so a failed setup looks the same as finding no lines.
                continuation.resume(emptyList<BusSearchItem>())
            }
        }
    }
}
