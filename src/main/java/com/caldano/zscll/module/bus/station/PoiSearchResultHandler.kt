/*
 * Turns bus POI search results into AroundLocation rows, publishes them to lineList, and then
 * fetches the bus lines of each station in the background. Each row gets its own MutableLiveData
 * in a map that is posted to viewModel.results before any fetch starts, so observers can bind to
 * every station and receive its lines later. Fetches run on Dispatchers.IO in viewModelScope, so
 * they end with the ViewModel. Results are cached in viewModel.resultCache by cleaned station
 * name. Distances use the coordinates fixed when the handler was constructed.
 */
package com.caldano.zscll.module.bus.station

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.caldano.zscll.data.bean.Data
import com.caldano.zscll.data.helper.AroundLocation
import com.caldano.zscll.data.helper.DistanceHelper
import app.util.SubwayNameMatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * POI 搜索回调处理 — 负责解析搜索结果并触发 ViewModel 的数据刷新。
 */
class PoiSearchResultHandler(
    private val viewModel: StationViewModel,
    private val cityName: String,
    private val latitude: Double,
    private val longitude: Double
) : PoiSearchV2.OnPoiSearchListener {
    /**
     * Single-item lookups are not used by this handler.
     */
    override fun onPoiItemSearched(item: PoiItemV2?, rCode: Int) {
    }

    /**
     * 搜索结果回调 — 过滤地铁站、更新列表 LiveData、并发刷新站点公交线路数据。
     */
    override fun onPoiSearched(result: PoiResultV2?, rCode: Int) {
        // Any rCode other than success does nothing, so no list, map or fetch is produced.
        when (rCode) {
            AMapException.CODE_AMAP_SUCCESS -> {
                // Null results, null lists and null entries all reduce to an empty list here.
                val rawPois = result?.pois.orEmpty().filterNotNull()
                // 过滤掉地铁站
                val pois: List<PoiItemV2> = rawPois.filterNot {
                    SubwayNameMatcher.isSubway(it.title) ||
                            SubwayNameMatcher.isSubway(it.snippet)
                }
                // Kept in a local variable because the same instances later key the per-station
                // LiveData map.
                val locations = pois.map {
                    val lat = it.latLonPoint.latitude
                    val lng = it.latLonPoint.longitude
                    AroundLocation(
                        typeName = "公交",
                        latitude = lat,
                        longitude = lng,
                        name = it.title,
                        district = it.provinceName + it.cityName + it.adName + it.snippet,
                        distance = DistanceHelper.formatDistance(
                            latitude,
                            longitude,
                            it.latLonPoint.latitude, it.latLonPoint.longitude
                        )
                    )
                }
                viewModel.lineList.value = locations
                // Both the loading flag and the line fetches happen only when the filtered list is
                // non-empty.
                if (viewModel.lineList.value?.isNotEmpty() == true) {
                    viewModel.loading.value = true
                    // 为每个站点创建新的 LiveData
                    val liveDataMap = locations.associateWith {
                        MutableLiveData<List<Data>>()
                    }.toMutableMap()
                    // Posted as a mutable copy before the coroutines launch, so each coroutine
                    // writes into the same map that observers receive.
                    viewModel.results.postValue(liveDataMap)
                    // 并发查询每个站点的公交线路，已缓存的站点不再重复请求
                    locations.forEach { location ->
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            // The cleaned name is both the query term and the cache key, so POIs
                            // whose names clean to the same string share one result.
                            val stationName =
                                SubwayNameMatcher.cleanStationName(location.name)
                            val cacheKey = stationName
                            // A cache hit skips queryLines, and a miss stores the fresh result for
                            // later searches.
                            val result = viewModel.resultCache[cacheKey]
                                ?: viewModel.queryLines(cityName, stationName).also {
                                    viewModel.resultCache[cacheKey] = it
                                }
                            // postValue is used because this runs on an IO thread; the safe call
                            // covers a location that has no entry in the map.
                            liveDataMap[location]?.postValue(result)
                        }
                    }
                }
            }
        }
    }
}
