/*
 * Matches each collected line against realtime lines fetched for its station and publishes the
 * matches. Collected lines are grouped by station name, or the first field when that is blank,
 * plus city code, so fetchLines runs once per group. Each member then takes the first realtime
 * line that matches it. The whole result map replaces realtimeMap before realtimeLoading is
 * cleared.
 */
package com.caldano.zscll.module.home

import com.caldano.zscll.data.db.entity.CollectLine
import subway.BusLineInfo

/**
 * 收藏线路匹配协程
 * 按站点聚合后批量匹配收藏线与实时线，减少重复查询开销
 */
class CollectLineMatchCoroutine(
    private val displayList: List<CollectLine>,
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke() {
        // Example: two collected lines at station A with city code 0571 share the key A|0571 and
        // need a single fetch.
        val stationGroups = displayList.groupBy { line ->
            val stationName = line.stationName.ifBlank { line.first }
            "$stationName|${line.cityCode}"
        }
        val result = mutableMapOf<String, BusLineInfo>()
        stationGroups.values.forEach { group ->
            val first = group.first()
            val stationName = first.stationName.ifBlank { first.first }.ifBlank { "未知站点" }
            // A failed fetch becomes an empty list, so that group's lines get no entry while the
            // other groups still run.
            val lines = runCatching {
                HomeViewModel.fetchLines(
                    viewModel,
                    stationName,
                    first.cityCode
                )
            }.getOrElse { emptyList() }
            group.forEach { collect ->
                val matchedBusLineItem2 = lines.firstOrNull { realtime ->
                    val lineId = collect.busLineId
                    val id = realtime.lineId
                    // Checks run in order and stop at the first hit: equal non-blank line ids,
                    // then equal normalized names, then equal normalized numbers. The collected
                    // num fills in a blank name or number.
                    if (lineId.isNotBlank() && id.isNotBlank() && lineId == id) return@firstOrNull true

                    val collectLineName =
                        collect.busLineName.ifBlank { collect.num }
                    val normalizedCollect =
                        HomeViewModel.normalizeStationName(collectLineName)
                    val normalizedRealtime =
                        HomeViewModel.normalizeStationName(realtime.lineName)
                    if (normalizedCollect.isNotBlank() && normalizedCollect == normalizedRealtime) return@firstOrNull true

                    val normalizedCollectNum =
                        HomeViewModel.normalizeStationName(collect.busLineNum.ifBlank { collect.num })
                    HomeViewModel.normalizeStationName(realtime.lineNum.ifBlank { realtime.lineName }).let { normalizedCollectNum.isNotBlank() && normalizedCollectNum == it }
                }
                if (matchedBusLineItem2 != null) {
                    result[HomeViewModel.lineKey(collect)] = matchedBusLineItem2
                }
            }
        }
        viewModel.realtimeMap.postValue(result)
        viewModel.realtimeLoading.postValue(false)
    }
}
