package com.caldano.zscll.module.bus

import android.util.Log
import com.caldano.zscll.App
import com.caldano.zscll.data.net.BusDataResult
import com.caldano.zscll.data.net.queryYujnBusLineList
import kotlin.jvm.internal.Ref
import app.util.CityNames

suspend fun LineDetailViewModel.queryBusLines(result: Ref.ObjectRef<BusDataResult?>) {
    try {
        val stationName = stationName.ifBlank { busLine.bus_stastan }

        // 1. 按城市和站名查询线路
        val rawCity = App.defaultLocation.value?.cityName ?: ""
        val city = CityNames.stripCitySuffix(if (rawCity.isBlank()) "" else rawCity)
        val yujnLines = queryYujnBusLineList(apiService, city, stationName)

        // 2. 过滤出目标线路
        val targetLineName = cleanStationName(busLine.bus_staname)
        val targetBuses = yujnLines.filter {
            cleanStationName(it.lines) == targetLineName
        }

        val endStationClean = cleanLineName(busLine.bus_endstan)
        val filteredTargets = if (endStationClean.isNotBlank()) {
            targetBuses.filter { cleanLineName(it.endSn) == endStationClean }.takeIf { it.isNotEmpty() } ?: targetBuses
        } else {
            targetBuses
        }

        // 3. 构建 BusDataResult
        result.element = buildBusDataResult(ArrayList(filteredTargets))
    } catch (e: Exception) {
        Log.e("LineDetailViewModel", "实时公交查询失败，可能原因：网络异常、参数错误或接口限流", e)
    }
}
