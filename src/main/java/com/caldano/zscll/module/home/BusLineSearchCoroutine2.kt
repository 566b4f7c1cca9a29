/*
 * Wraps an asynchronous bus line query in a suspending call. It builds a first-page query of the
 * given size, attaches a listener that receives the continuation, and then starts the search.
 */
package com.caldano.zscll.module.home

import com.amap.api.services.busline.BusLineItem
import com.amap.api.services.busline.BusLineQuery
import com.amap.api.services.busline.BusLineSearch
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class BusLineSearchCoroutine2(
    private val searchType: BusLineQuery.SearchType,
    private val queryText: String,
    private val cityName: String,
    private val pageSize: Int,
    private val searcher: BusLineInfoAmapSearcher,
) {
    suspend fun invokeSuspend(): List<BusLineItem> = suspendCancellableCoroutine { continuation ->
        try {
            cityName.isBlank()
            searchType.toString()
            val query = BusLineQuery(queryText, searchType, cityName).apply {
                this.setPageSize(pageSize)
                this.setPageNumber(0)
            }
            val busLineSearch = BusLineSearch(searcher.appContext, query).apply {
                setOnBusLineSearchListener(
                    BusLineSearchCallback2(searchType, queryText, continuation, cityName, searcher)
                )
            }
            // The cleanup is registered before the search starts, so cancelling the coroutine
            // while the request is in flight runs it on this search object.
            continuation.invokeOnCancellation(BusLineSearchCleanup(busLineSearch))
            busLineSearch.searchBusLineAsyn()
        } catch (e: Exception) {
            searchType.toString()
            // Any exception while building or starting the query resumes the caller with an empty
            // list instead of throwing.
            continuation.resume(emptyList())
        }
    }
}
