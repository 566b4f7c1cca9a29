/*
 * Loads the lines for a city's stations via StationLinesLoader, then posts the API mode and the
 * follow items. Each item is marked collected when its line number appears among collectLines
 * numbers. The refreshing flag is raised before the load and lowered when it finishes.
 */
package com.caldano.zscll.module.home

import subway.StationInfo as BusStation
import kotlinx.coroutines.supervisorScope

internal class HomeStationLoader(
    private val model: HomeViewModel,
    private val city: String,
    private val stationList: List<BusStation>,
    private val allowFallback: Boolean
) {
    suspend fun load() {
        model.refreshing.postValue(true)
        runCatching {
            // supervisorScope stops a failing child from cancelling its siblings; any failure that
            // is thrown still lands in onFailure, which posts an empty list.
            supervisorScope {
                StationLinesLoader(model, city, stationList, allowFallback).invoke()
            }
        }.onSuccess {
            model.apiModeOption.postValue(it.first)
            val likedSet = model.collectLines.value.orEmpty().map { item -> item.num }.toSet()
            model.followItems.postValue(it.second.map { item -> item.copy(isCollected = likedSet.contains(item.lineNum)) })
            if (it.second.isEmpty()) {
                // 空结果无需额外处理
            }
        }.onFailure {
            model.followItems.postValue(emptyList())
        }
        model.refreshing.postValue(false)
    }
}
