/*
 * Saves a live bus line as a collected line and then marks it loaded in the view model. The
 * CollectLine is built from the line's fields, with layered fallbacks for blank station names,
 * destination and city code. It is inserted only when no row with the same num, first and last
 * already exists, so repeated saves add no duplicates.
 */
package com.caldano.zscll.module.home

import com.caldano.zscll.data.db.entity.CollectLine
import subway.BusLineInfo
import app.ad.util.CommonUtils

/**
 * 收藏当前实时线路并刷新数据
 */
internal class HomeCollectLineSaver(
    private val viewModel: HomeViewModel,
    private val item: BusLineInfo
) {
    suspend fun save() {
        val startStation = item.startStop // 起点
        val stationName = item.stationName
        // The start name falls back in order: start stop, then station name, then the nearest
        // station's name, then a fixed placeholder.
        val fallbackFirst = startStation.ifBlank { stationName.ifBlank { viewModel.nearestStation?.name.orEmpty().ifBlank { "未知起点" } } }
        val fallbackLast = stationName.ifBlank { viewModel.nearestStation?.name.orEmpty().ifBlank { fallbackFirst } }
        val num = item.lineName
        val first = CommonUtils.normalizeStationName(num, fallbackLast)
        val fallbackAdCode = viewModel.currentLocation?.cityCode.orEmpty()
            .ifBlank { viewModel.nearestStation?.cityCode.orEmpty() }
            .ifBlank { "110000" }
        val direction = item.destination.ifBlank { "未知终点" }
        val collectLine = CollectLine(
            num,
            first,
            direction,
            first,
            fallbackFirst,
            direction,
            item.lineId.ifBlank { num },
            item.lineNum.ifBlank { num },
            num,
            "",
            fallbackAdCode
        )
        val saved = viewModel.dao.exists(collectLine.num, collectLine.first, collectLine.last)
        if (!saved) {
            viewModel.dao.insert(collectLine)
        }

        HomeViewModel.markLoaded(viewModel, item)
    }
}
