/*
 * Fetches the bus lines for one station and pairs them with the station so callers can match
 * results. It uses the API mode query when realtime is enabled, otherwise the plain line query
 * without database fallback.
 */
package com.caldano.zscll.module.home

import com.caldano.zscll.module.home.model.HomeRealtimeApiMode
import subway.BusLineInfo
import subway.StationInfo

class StationRealtimeFetchLambda(
    val station: StationInfo,
    val model: HomeViewModel,
    val cityName: String,
    val allowFallback: Boolean
) {
    suspend fun invoke(): Pair<StationInfo, Pair<HomeRealtimeApiMode, List<BusLineInfo>>?> {
        // Any exception from either query is swallowed and becomes null rather than propagating.
        val value = runCatching {
            if (model.useRealtimeApi) {
                // An unset mode falls back to PRIMARY, and allowFallback is passed on as the
                // subway flag.
                val mode = model.apiMode.value ?: HomeRealtimeApiMode.PRIMARY
                model.apiClient.queryByMode(
                    mode = mode,
                    cityName = cityName,
                    station = station,
                    isSubway = allowFallback
                )
            } else {
                model.apiClient.queryLinesOrEmpty(
                    cityName = cityName,
                    station = station,
                    allowDatabaseFallback = false,
                    allowPrimaryRealtime = true
                )
            }
        }.getOrNull()
        // A null second value means the query threw, so the caller still knows which station
        // failed.
        return station to value
    }
}
