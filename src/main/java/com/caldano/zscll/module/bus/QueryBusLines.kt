/*
 * Fills a BusDataResult for the view model's bus line by joining two sources. One is the
 * queryYujnBusLineList rows for the line's city and station, and the other is a BusLineSearch
 * lookup by line name in that city. Rows are matched on cleaned line name and then on end station,
 * and the search item whose terminal matches the end station is preferred. The result goes into
 * the caller's ObjectRef; any exception is logged and leaves it unchanged.
 */
package com.caldano.zscll.module.bus

import android.util.Log
import android.app.Application
import com.amap.api.services.busline.BusLineQuery
import com.amap.api.services.busline.BusLineSearch
import com.caldano.zscll.data.bean.CityTable
import com.caldano.zscll.data.helper.GsonHelper
import com.google.gson.reflect.TypeToken
import java.io.InputStreamReader
import com.caldano.zscll.data.net.BusDataResult
import com.caldano.zscll.data.net.queryYujnBusLineList
import kotlin.jvm.internal.Ref
import app.util.CityNames

suspend fun LineDetailViewModel.queryBusLines(result: Ref.ObjectRef<BusDataResult?>) {
    try {
        // A blank stationName falls back to the line's bus_stastan.
        val stationName = stationName.ifBlank { busLine.bus_stastan }

        // 1. 按线路所在城市（city_code）和站名查询线路
        val cities: List<CityTable> = GsonHelper.gson.fromJson(InputStreamReader(getApplication<Application>().assets.open("city.json"), Charsets.UTF_8), object : TypeToken<List<CityTable>>() {}.type)
        // cityCode is matched against cityid entries loaded from the city.json asset on every
        // call.
        val rawCity = cities.find { it.cityid == cityCode }?.city ?: ""
        val city = CityNames.stripCitySuffix(if (rawCity.isBlank()) "" else rawCity)
        val yujnLines = queryYujnBusLineList(apiService, city, stationName)

        // 2. 过滤出目标线路
        val targetLineName = cleanStationName(busLine.bus_staname)
        val targetBuses = yujnLines.filter {
            cleanStationName(it.lines) == targetLineName
        }

        val endStationClean = cleanLineName(busLine.bus_endstan)
        val filteredTargets = if (endStationClean.isNotBlank()) {
            // If no row has a matching end station, every name-matched row is kept rather than
            // none.
            targetBuses.filter { cleanLineName(it.endSn) == endStationClean }.takeIf { it.isNotEmpty() } ?: targetBuses
        } else {
            targetBuses
        }

        // 3. 线路的站点（高德线路查询），取开往同一终点的方向
        val lineItems = BusLineSearch(getApplication(), BusLineQuery(busLine.bus_staname, BusLineQuery.SearchType.BY_LINE_NAME, city)).searchBusLine().busLines.orEmpty()
        // With no terminal match the first search item is used; an empty search gives null.
        val lineItem = lineItems.firstOrNull { cleanLineName(it.terminalStation) == endStationClean } ?: lineItems.firstOrNull()

        // 4. 构建 BusDataResult
        result.element = buildBusDataResult(ArrayList(filteredTargets), lineItem)
    } catch (e: Exception) {
        Log.e("LineDetailViewModel", "实时公交查询失败，可能原因：网络异常、参数错误或接口限流", e)
    }
}
