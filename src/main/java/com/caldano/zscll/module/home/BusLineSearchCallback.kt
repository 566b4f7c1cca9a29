/*
 * Turns an AMap bus-line search callback into the result of the suspended coroutine that is
 * waiting on the continuation. Both paths resume it exactly once, and a non-success code resumes
 * it with an empty list. Lines whose names pass the subway check are dropped. Each remaining line
 * becomes a LINE item built from its name, terminal and stations, tagged with the constructor's
 * city code.
 */
package com.caldano.zscll.module.home

import com.amap.api.services.busline.BusLineResult
import com.amap.api.services.busline.BusLineSearch
import com.amap.api.services.core.AMapException
import com.caldano.zscll.module.home.model.BusSearchItem
import com.caldano.zscll.module.home.model.BusSearchItemType
import kotlinx.coroutines.CancellableContinuation
import app.util.SubwayNameMatcher
import kotlin.coroutines.resume

class BusLineSearchCallback(
    private val continuation: CancellableContinuation<List<BusSearchItem>>,
    private val searcher: BusLineAmapSearcher,
    private val cityCode: String,
) : BusLineSearch.OnBusLineSearchListener {
    override fun onBusLineSearched(result: BusLineResult?, rCode: Int) {
        if (rCode != AMapException.CODE_AMAP_SUCCESS) {
            continuation.resume(emptyList())
            return
        }
        val busLines = result?.busLines.orEmpty().filterNot { busLine ->
            SubwayNameMatcher.isSubway(busLine.busLineName)
        }
        val items = busLines.map { busLine ->
            val fullName = busLine.busLineName.orEmpty()
            // For example, "12路(东站--西站)" gives "12路". A name that starts with "(" trims to blank
            // and falls back to the full name.
            val lineName = fullName.substringBefore("(").trim().ifBlank { fullName }
            val terminal = busLine.terminalStation.orEmpty().ifBlank { "终点站未知" }
            // "12路" yields "12". A name without "路" keeps the whole lineName, because
            // substringBefore returns the full string when the delimiter is absent.
            val lineNum = lineName.substringBefore("路").ifBlank { lineName }
            BusSearchItem(
                BusSearchItemType.LINE,
                lineName,
                "开往 $terminal",
                busLine.busLineId.orEmpty(),
                lineNum,
                busLine.originatingStation.orEmpty(),
                busLine.terminalStation.orEmpty(),
                busLine.originatingStation.orEmpty(),
                cityCode,
            )
        }.filter { it.title.isNotBlank() }
        continuation.resume(items)
    }
}
