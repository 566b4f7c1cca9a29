package com.caldano.zscll.module.home

import com.caldano.zscll.module.home.model.HomeRealtimeApiMode
import subway.BusLineInfo as BusLineItem2
import subway.StationInfo as BusStation
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Loads realtime lines for each station in parallel and returns the API mode with the home line items.
 */
class StationLinesLoader(
    private val viewModel: HomeViewModel,
    private val cityName: String,
    private val stationList: List<BusStation>,
    private val allowFallback: Boolean,
) {
    /**
     * Starts from the current mode, or PRIMARY when none is set. Stations are fetched
     * concurrently, and if one fetch throws, coroutineScope cancels the others.
     */
    suspend operator fun invoke(): Pair<HomeRealtimeApiMode, List<BusLineItem2>> = coroutineScope {
        var currentMode = viewModel.apiMode.value ?: HomeRealtimeApiMode.PRIMARY
        val finalList = mutableListOf<BusLineItem2>()
        val stationResultList = stationList.map { station ->
            async {
                StationRealtimeFetchLambda(
                    station = station,
                    model = viewModel,
                    cityName = cityName,
                    allowFallback = allowFallback,
                ).invoke()
            }
        }.awaitAll()
        // Results are read in station order, so the returned mode comes from the last station with
        // a non-null result. Null results and stations with no lines are skipped.
        stationResultList.forEach { (station, fetchResult) ->
            fetchResult ?: return@forEach
            currentMode = fetchResult.first
            val stationLines = fetchResult.second
            val matched = stationLines.firstOrNull()
            if (matched == null) {
                return@forEach
            }
            // Only the first line per station is kept. A blank stationName is replaced by the
            // station's name.
            finalList += matched.copy(
                currentStop = matched.stationName.ifBlank { station.name },
            )
        }
        Pair(currentMode, finalList)
    }
}
