/*
 * Toggles a bus line in the favorites table. It builds a CollectLine from the item and the view
 * model's live station and city values, asks the DAO whether that entry exists, then deletes or
 * inserts it, updates the line's selection and posts a message on the main thread.
 */
package com.caldano.zscll.module.home

import com.caldano.zscll.data.db.entity.CollectLine
import subway.BusLineInfo
import app.ad.util.CommonUtils

class CollectLineToggleLambda(
    val model: BusLineInfoViewModel,
    val item: BusLineInfo
) {
    suspend fun invoke() {
        // The station name prefers the live value, then the item's own name, then its start stop,
        // so a blank live value never produces an empty key.
        val stationName = model.stationNameLive.value.orEmpty().ifBlank {
            item.stationName.ifBlank { item.startStop }
        }
        val first = CommonUtils.normalizeStationName(item.lineName, stationName)
        val last = item.destination.ifBlank { "终点站未知" }
        val start = item.startStop.ifBlank { first }
        val lineId = item.lineId.ifBlank { item.lineName }
        val lineNum = item.lineNum.ifBlank { item.lineName }
        // A blank or null live city code falls back to a fixed default code.
        val cityAdCode = model.cityAdcodeLive.value.orEmpty().ifBlank { "110000" }
        val favorite = CollectLine(
            num = item.lineName,
            first = first,
            last = last,
            stationName = first,
            busStation = start,
            busEndstation = last,
            busLineId = lineId,
            busLineNum = lineNum,
            busLineName = item.lineName,
            busLineReversedNum = "",
            cityCode = cityAdCode
        )
        // The lookup keys on num, first and last only, so the same line saved with different ids
        // or city codes still counts as collected.
        val existing = model.lineDao.isCollected(favorite.num, favorite.first, favorite.last)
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
