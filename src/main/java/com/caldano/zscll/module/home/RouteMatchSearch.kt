/*
 * Turns raw arrival records for a station into one BusLineInfo per line, optionally fetching each
 * line's station list to show where the nearest bus is. Records are grouped by normalized line
 * name: the earliest arrival becomes the entry, and the next earliest feeds the next-bus text.
 * Fetched snapshots go into the repository's stationCache under the station keyword.
 */
package com.caldano.zscll.module.home

import com.caldano.zscll.data.bean.Data
import com.caldano.zscll.module.home.model.HomeRealtimeApiMode
import subway.BusLineInfo

internal class RouteMatchSearch(
    private val lineData: List<Data>,
    private val repository: HomeRealtimeRepository,
    private val stationKeyword: String,
    private val loadRouteSnapshot: Boolean,
    private val requestCityName: String,
) {
    suspend fun search(): List<BusLineInfo> {
        val topStationRecords = mutableListOf<PrimaryRouteRecord>()
        val result = mutableListOf<BusLineInfo>()

        lineData
            .groupBy { repository.normalizeLineName(it.lines) }
            .forEach { (_, lineGroup) ->
                val upBus = lineGroup.minByOrNull(repository::parseArrivalMinutes) ?: return@forEach
                // Excludes by identity, so a distinct record with equal fields can still serve as
                // the next bus; a one-record group gives null.
                val downBus = lineGroup.filter { it !== upBus }.minByOrNull(repository::parseArrivalMinutes)
                val lineName = upBus.lines
                // This means one fetch per distinct line, so the cost grows with the number of
                // line groups.
                val routeSnapshot = if (loadRouteSnapshot) {
                    repository.fetchLineInfo(requestCityName, lineName)
                } else {
                    null
                }

                routeSnapshot?.let {
                    topStationRecords += PrimaryRouteRecord(
                        lineId = lineName,
                        lineName = lineName,
                        lineNum = lineName.substringBefore("路").trim().ifBlank { lineName.trim() },
                        snapshot = it,
                        )
                }
                val stopsText = repository.parseStopsAway(upBus.surplus)
                val stationNames = routeSnapshot?.stationNames.orEmpty()

                // The text stays empty when no snapshot was loaded or surplus yields no stop
                // count.
                val currentStationText = if (stationNames.isNotEmpty() && stopsText != null) {
                    val total = stationNames.size
                    // Counted back from this stop (the line's end when the stop is not on it): 3 stops
                    // before stop 7 is stop 4, stationNames[3]. Counts beyond the start clamp to 1.
                    val here = stationNames.indexOf(stationKeyword).let { if (it < 0) total else it + 1 }
                    val currentIndex = (here - stopsText).coerceIn(1, total)
                    // The index is always within range after clamping, so only a blank station
                    // name suppresses the text.
                    val currentName = stationNames.getOrNull(currentIndex - 1).orEmpty()
                    if (currentName.isNotBlank()) "当前第${currentIndex}站($currentName)" else ""
                } else {
                    ""
                }

                val displayLineName = lineName.ifBlank { "未知线路" }
                result += BusLineInfo(
                    lineId = displayLineName,
                    lineName = displayLineName.substringBefore("路").trim().ifBlank { displayLineName.trim() },
                    destination = upBus.endSn.orEmpty().ifBlank { "终点站未知" },
                    nextStationText = repository.formatArrivalText(upBus, currentStationText),
                    statusText = "下辆 ${repository.formatArrivalText(downBus, "")}",
                    lineNum = displayLineName,
                    startStop = "",
                    currentStop = stationKeyword,
                    sourceMode = HomeRealtimeApiMode.PRIMARY,
                    isCollected = false,
                )
            }

        // The entry for this keyword is overwritten on every search, with an empty list when no
        // snapshots were fetched.
        repository.stationCache[stationKeyword] = topStationRecords.toList()

        val seen = HashSet<String>()
        // seen.add returns false for an already kept normalized lineId, so only the first entry
        // for each survives.
        return result.filter { seen.add(repository.normalizeLineName(it.lineId)) }
    }
}
