/*
 * Receives the map SDK's asynchronous POI search result and resumes a suspended coroutine with
 * either a failure or a list of nearby stations. POIs that are not subway stations are turned into
 * StationInfo entries. Each entry carries the straight-line distance from the origin, a display
 * distance, a cleaned name and a city code. The list is then ordered by BusLineComparator(4).
 */
package com.caldano.zscll.module.home

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.caldano.zscll.module.bus.BusLineComparator
import kotlinx.coroutines.CancellableContinuation
import subway.HomeLocationPoint
import subway.StationInfo
import app.util.SubwayNameMatcher
import kotlin.coroutines.resume

internal class NearbyPoiSearchListener(
    private val continuation: CancellableContinuation<Result<List<StationInfo>>>,
    private val searcher: HomeNearbyStationSearcher,
    private val origin: HomeLocationPoint,
) : PoiSearchV2.OnPoiSearchListener {

    /**
     * Single-item lookups are ignored; only batch search results resume the continuation.
     */
    override fun onPoiItemSearched(p0: PoiItemV2?, p1: Int) = Unit

    override fun onPoiSearched(result: PoiResultV2?, code: Int) {
        // Any code other than 1000 is treated as failure. The error is wrapped in Result instead
        // of being thrown, so the awaiting caller receives it as a value.
        if (code != 1000) {
            continuation.resume(
                Result.failure(
                    IllegalStateException(
                        "附近站点搜索失败 code=$code，可能原因：Key权限不足、网络异常、配额超限"
                    )
                )
            )
            return
        }

        // A null result or null pois list yields an empty success list. Entries whose title or
        // snippet passes the subway check are dropped.
        val list = (result?.pois ?: emptyList()).filterNotNull().filterNot { item ->
            SubwayNameMatcher.isSubway(item.title) || SubwayNameMatcher.isSubway(item.snippet)
        }.map { item ->
            val point = item.latLonPoint
            // Distance is in metres, truncated to Int; for example, 1234.9 m becomes 1234.
            val distance = AMapUtils.calculateLineDistance(
                LatLng(origin.latitude, origin.longitude),
                LatLng(point.latitude, point.longitude)
            ).toInt()
            var name = SubwayNameMatcher.cleanStationName(item.title)
            // If cleaning strips the whole title, fall back to the trimmed raw title, which may
            // itself be empty.
            if (name.isBlank()) {
                name = (item.title ?: "").trim()
            }
            // 城市编码依次取 POI 的 cityCode、adCode，最后退回起点的编码
            var cityCode = item.cityCode ?: ""
            if (cityCode.isBlank()) {
                cityCode = item.adCode ?: ""
            }
            if (cityCode.isBlank()) {
                cityCode = origin.cityCode
            }
            // Below 1000 m the text shows whole metres, for example 850 becomes 850米. Otherwise it
            // shows kilometres to one decimal, for example 1234 becomes 1.2公里.
            val distanceText = if (distance < 1000) {
                "${distance}米"
            } else {
                String.format("%.1f公里", distance / 1000.0f)
            }
            StationInfo(name, point.latitude, point.longitude, distance, distanceText, cityCode)
        }.sortedWith(BusLineComparator(4))

        continuation.resume(Result.success(list))
    }
}
