/*
 * Fetches realtime arrivals for collected lines with one query per station and city pair rather
 * than one per line. Lines are grouped by station name and city code, and each group's lines are
 * matched against that group's query result. Matches are posted to realtimeInfo keyed by lineKey,
 * any failure posts an empty map, and realtimeLoading is set to false in every case.
 */
package com.caldano.zscll.module.home

import com.caldano.zscll.data.db.entity.CollectLine
import subway.BusLineInfo
import subway.StationInfo

internal class CollectLineGroupLoader(
    private val sourceList: List<CollectLine>,
    private val viewModel: LineListViewModel,
) {
    suspend fun load() {
        try {
            val resultMap = mutableMapOf<String, BusLineInfo>()
            val groups = mutableMapOf<String, MutableList<CollectLine>>()

            sourceList.forEach { item ->
                val stationName = item.stationName.ifBlank { item.first }.ifBlank { "未知站点" }
                val cityCode = item.cityCode
                // The key joins name and code with |, so same-named stops in different cities stay
                // in separate groups.
                groups.getOrPut("$stationName|$cityCode") { mutableListOf() }.add(item)
            }

            groups.values.forEach { group ->
                val first = group.firstOrNull() ?: return@forEach
                val stationName = first.stationName.ifBlank { first.first }.ifBlank { "未知站点" }
                // The default applies only after grouping, so items with a blank code form their
                // own group yet query the same city as 110000 items.
                val cityCode = first.cityCode.ifBlank { "110000" }
                val cityName = viewModel.nameCache.value[cityCode].orEmpty().ifBlank { "北京市" }

                // A failed query counts as no lines, so one group's error does not abort the other
                // groups.
                val queried = runCatching {
                    viewModel.busLineIndex.queryLinesOrEmpty(
                        cityName = cityName,
                        station = StationInfo(
                            name = stationName,
                            latitude = 0.0,
                            longitude = 0.0,
                            distance = 0,
                            distanceText = "0米",
                            cityCode = cityCode,
                        ),
                        allowDatabaseFallback = false,
                        allowPrimaryRealtime = true,
                    ).second
                }.getOrDefault(emptyList())

                group.forEach { item ->
                    val matched = queried.firstOrNull { viewModel.matchesLine(item, it) } ?: return@forEach
                    resultMap[viewModel.lineKey(item)] = matched
                }
            }

            viewModel.realtimeInfo.postValue(resultMap)
        } catch (e: Throwable) {
            viewModel.realtimeInfo.postValue(emptyMap())
        } finally {
            viewModel.realtimeLoading.postValue(false)
        }
    }
}
