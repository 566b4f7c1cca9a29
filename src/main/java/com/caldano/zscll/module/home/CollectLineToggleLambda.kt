package com.caldano.zscll.module.home

import com.caldano.zscll.data.db.entity.CollectLine
import subway.BusLineInfo
import app.ad.util.CommonUtils

class CollectLineToggleLambda(
    val model: BusLineInfoViewModel,
    val item: BusLineInfo
) {
    suspend fun invoke() {
        // Station name comes from the live value, then the item's station name, then its start
        // station.
        val stationName = model.stationNameLive.value.orEmpty().ifBlank {
            item.stationName.ifBlank { item.startStation }
        }
        val first = CommonUtils.normalizeStationName(item.lineName, stationName)
        val last = item.terminal.ifBlank { "终点站未知" }
        val start = item.startStation.ifBlank { first }
        val startSite = item.startSite.ifBlank { item.lineName }
        val terminalSite = item.terminalSite.ifBlank { item.lineName }
        // With no live city code, the default code is stored.
        val cityAdCode = model.cityAdcodeLive.value.orEmpty().ifBlank { "110000" }
        val favorite = CollectLine(
            num = item.lineName,
            startStation = first,
            endStation = last,
            first = first,
            start = start,
            last = last,
            startSite = startSite,
            terminalSite = terminalSite,
            time = item.lineName,
            peek = "",
            cityAdCode = cityAdCode
        )
        // num, first and last identify a favorite. The same built entity is deleted, so these
        // fields must match the stored row for a toggle-off to remove it.
        val existing = model.lineDao.isCollected(
            num = favorite.num,
            first = favorite.first,
            last = favorite.last
        )
        if (existing) {
            model.lineDao.delete(favorite)
            model.updateLineSelection(item, selected = false)
            model.updateOnMain("已取消关注")
        } else {
            model.lineDao.insert(favorite)
            model.updateLineSelection(item, selected = true)
            model.updateOnMain("已加入我的关注")
        }
    }
}
