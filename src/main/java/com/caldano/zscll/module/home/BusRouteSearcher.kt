/*
 * Builds a display string for the walk from a location to a bus station. queryStations moves to
 * the IO dispatcher and wraps calculateWalkingRouteExtra in runCatching. That method casts the
 * lazy service to RoutePlanService, requests a walking route and reads the first path's distance
 * and duration.
 */
package com.caldano.zscll.module.home

import com.garvevia.base.util.ServiceProvider
import app.di.SwitchFunction0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import subway.HomeLocationPoint as LocationInfo
import subway.StationInfo as BusStation

class BusRouteSearcher {
    val service by lazy(ServiceProvider(15))

    val component by lazy(SwitchFunction0(this, 7))

    /**
     * 协程化：查询公交站点
     * 结果以Result返回
     */
    suspend fun queryStations(
        current: LocationInfo,
        target: BusStation,
    ): Result<String> {
        // 切换到IO线程执行
        return withContext(Dispatchers.IO) {
            // Failed casts, an empty path list or unparsable numbers come back as Result.failure
            // instead of being thrown.
            runCatching {
                calculateWalkingRouteExtra(current, target)
            }
        }
    }

    /** The walk from [current] to [target] (AMap web walking route), as the text the pages show. */
    private suspend fun calculateWalkingRouteExtra(current: LocationInfo, target: BusStation): String {
        @Suppress("UNCHECKED_CAST")
        val answer = (service as RoutePlanService).getWalkingRoute(
            component as Map<String, String>,
            BusLineInfoAmapWebSearcher().loadWebKey().orEmpty(),
            "${current.longitude},${current.latitude}",
            "${target.longitude},${target.latitude}",
            "JSON"
        ) as Map<*, *>
        // first() throws if paths is empty, and a missing key fails on the cast.
        val path = ((answer["route"] as Map<*, *>)["paths"] as List<*>).first() as Map<*, *>
        // Distance is truncated, not rounded: "312.7" becomes 312.
        val metres = path["distance"].toString().toDouble().toInt()
        // Duration is divided by 60 and rounded up: 125 gives 2.08, so 3.
        val minutes = Math.ceil(path["duration"].toString().toDouble() / 60).toInt()
        return "距${target.name}步行${metres}米，约${minutes}分钟"
    }
}
