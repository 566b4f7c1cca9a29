/*
 * Turns an AMap bus-station search callback into the result of a suspended coroutine, resuming it
 * once with search items. A non-success code resumes with an empty list; otherwise stations are
 * filtered, converted into station items tagged with the given city, and returned.
 */
package com.caldano.zscll.module.home

import com.amap.api.services.busline.BusStationResult
import com.amap.api.services.busline.BusStationSearch
import com.amap.api.services.core.AMapException
import com.caldano.zscll.module.home.model.BusSearchItem
import com.caldano.zscll.module.home.model.BusSearchItemType
import app.util.SubwayNameMatcher
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class BusStationResultListener(
    private val continuation: CancellableContinuation<List<BusSearchItem>>,
    private val searcher: BusLineAmapSearcher,
    private val city: String
) : BusStationSearch.OnBusStationSearchListener {
    override fun onBusStationSearched(result: BusStationResult?, rCode: Int) {
        // Errors resolve to an empty list rather than an exception, so the caller sees the same
        // result as a search with no matches.
        if (rCode != AMapException.CODE_AMAP_SUCCESS) {
            continuation.resume(emptyList())
            return
        }

        val rawList = result?.busStations.orEmpty()
        // A lazy sequence runs filtering, mapping and the blank-title check in one pass before
        // toList.
        val items = rawList
            .asSequence()
            .filter { station ->
                // 排除站名或途经线路属于地铁的站点
                !SubwayNameMatcher.isSubway(station.busStationName) &&
                    !SubwayNameMatcher.isSubway(station.busLineItems.orEmpty().joinToString(" ") { it.busLineName.orEmpty() })
            }
            .map { station ->
                val lines = station.busLineItems.orEmpty().mapNotNull { it.busLineName }
                // Only the first three line names are shown, e.g. lines A, B, C and D give "A B
                // C"; no names give the placeholder.
                val summary = lines.take(3).joinToString(" ").ifBlank { "暂无线路信息" }
                BusSearchItem(
                    type = BusSearchItemType.STATION,
                    title = SubwayNameMatcher.normalizeBrackets(station.busStationName),
                    subtitle = summary,
                    stationName = SubwayNameMatcher.normalizeBrackets(station.busStationName),
                    cityCode = city
                )
            }
            .filter { it.title.isNotBlank() }
            .toList()

        continuation.resume(items)
    }
}
