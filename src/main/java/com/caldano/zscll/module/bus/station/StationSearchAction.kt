package com.caldano.zscll.module.bus.station

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.poisearch.PoiSearchV2
import app.ad.util.CommonUtils

/** Searches bus POIs around the given coordinates in the given city. */
class StationSearchAction(private val viewModel: StationViewModel, private val cityName: String) : Function2<Double, Double, Unit> {

    /**
     * The search runs asynchronously; results arrive in PoiSearchResultHandler, which gets the
     * same city and centre so distances are measured from the point searched.
     */
    override fun invoke(latitude: Double, longitude: Double) {
        val query = PoiSearchV2.Query("公交", "", cityName).apply {
            pageSize = 100 // 每页最多返回 100 条 POI 数据
            pageNum = 1 // 查询第一页（最近的 100 个）
            isDistanceSort = true // 按照离中心点距离由近至远排序
            isSpecial = false
            isCityLimit = true // 只返回该城市的POI结果
            setLocation(LatLonPoint(latitude, longitude)) // 设置中心点
        }
        PoiSearchV2(CommonUtils.requireApp(), query).run {
            setOnPoiSearchListener(
                PoiSearchResultHandler(viewModel, cityName, latitude, longitude)
            )
            searchPOIAsyn() // 开始异步搜索
        }
    }

}
