/*
 * Fetches detail for one search item through the view model's repository and publishes the outcome
 * into the model's LiveData fields. On success, non-null data goes to loadLineInfo; on failure,
 * every display field is cleared and an error hint is posted, so no data from a previous item
 * stays on screen.
 */
package com.caldano.zscll.module.home

import com.caldano.zscll.module.home.model.BusSearchItem
import com.caldano.zscll.module.home.model.BusSearchItemType

internal class BusLineInfoLoader(
    private val model: BusLineInfoViewModel,
    private val item: BusSearchItem
) {
    suspend fun load() {
        model.isLoadingLive.postValue(true)
        // A null or blank city falls back to a fixed default, and the adcode below does the same
        // when blank.
        val city = model.selectedCityLive.value?.takeIf { it.isNotBlank() } ?: "北京市"
        val adcode = model.cityAdcodeLive.value.orEmpty().ifBlank { "110000" }
        runCatching {
            // Station items go to loadStationDetail; every other item type goes through
            // queryRoute.
            if (item.type == BusSearchItemType.STATION) model.repository.loadStationDetail(item, city, adcode) else model.repository.queryRoute(item, city, adcode)
        }.onSuccess {
            model.lineInfoData = it
            it?.let { data -> model.loadLineInfo(data) }
        }.onFailure {
            model.lineInfoData = null
            model.pageTitleLive.postValue(item.title.ifBlank { "线路详情" })
            model.emptyHintLive.postValue("查询失败，请稍后重试")
            model.startStationLive.postValue("")
            model.endStationLive.postValue("")
            model.lineListLive.postValue(emptyList())
            model.lineSummaryLive.postValue(emptyList())
            model.routePointsLive.postValue(emptyList())
            model.routeStationPointsLive.postValue(emptyList())
            model.stationMarkersLive.postValue(emptyList())
            model.cityLocationLive.postValue(null)
        }
        model.isLoadingLive.postValue(false)
    }
}
