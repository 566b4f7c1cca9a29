/*
 * Holds the station page's state as LiveData, with the city name and line list kept in the
 * SavedStateHandle. It also runs the lookups behind that state. searchCity geocodes a city name
 * through the shared companion geocodeCity and hands the coordinates to StationSearchAction.
 * queryLines fetches lines through the API service and falls back to an empty list on any failure.
 */
package com.caldano.zscll.module.bus.station

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.amap.api.maps.model.LatLng
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeSearch
import com.caldano.zscll.data.bean.Data
import com.caldano.zscll.data.helper.AroundLocation
import com.caldano.zscll.data.helper.UserLocation
import com.caldano.zscll.data.net.ApiService
import com.caldano.zscll.data.net.RetrofitClient
import com.caldano.zscll.data.net.queryYujnBusLineList
import app.ad.util.CommonUtils
import app.util.CityNames

/**
 * 周边公交站点页面 ViewModel
 * 使用高德地图查询周围公交站点（线路列表）
 */
class StationViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    
    // 用户位置
    val userLocation: MutableLiveData<UserLocation> = MutableLiveData()
    // 城市名称
    val cityName: MutableLiveData<String> = savedStateHandle.getLiveData("city", "")
    // 获得到的线路列表
    val lineList: MutableLiveData<List<AroundLocation>> = savedStateHandle.getLiveData("list")

    // 结果缓存
    val resultCache = mutableMapOf<String, List<Data>>()

    // 最新结果流
    private val _resultsLiveData = MutableLiveData<Map<AroundLocation, MutableLiveData<List<Data>>>>(emptyMap())
    /**
     * This is the same object as the private field, so a write through either one reaches the same
     * observers. Each station maps to its own LiveData of results.
     */
    val results: MutableLiveData<Map<AroundLocation, MutableLiveData<List<Data>>>> = _resultsLiveData

    // 加载状态
    val loading = MutableLiveData(false)

    // API 服务
    private val apiService: ApiService = RetrofitClient.createService(
        ApiService::class.java,
        "https://api.yujn.cn/api/"
    )

    /**
     * 使用 yujn.cn 公共接口按城市名查询线路列表，失败时返回空列表
     */
    suspend fun queryLines(cityName: String, search: String): List<Data> {
        // Any exception becomes an empty list, so a caller cannot tell a failed request from a
        // city with no lines.
        return try {
            val normalized = CityNames.stripCitySuffix(cityName)
            // If stripping the suffix leaves a blank string, the name is used as given.
            val city = normalized.ifBlank { cityName }
            queryYujnBusLineList(apiService, city, search)
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun searchCity(query: String?) {
        // A null query falls back to the stored city name, then to an empty string.
        val currQuery = query ?: cityName.value ?: ""
        geocodeCity(currQuery, StationSearchAction(this, currQuery))
    }

    companion object {
        /**
         * 地图地理编码 - 将城市名转换为中心点坐标
         */
        fun geocodeCity(cityName: String, callback: (Double, Double) -> Unit) {
            val app = CommonUtils.requireApp()
            val geocodeSearch = GeocodeSearch(app)
            val query = GeocodeQuery(cityName, "")
            
            // Each call makes a new GeocodeSearch. The listener is attached before the
            // asynchronous request, so callback receives the coordinates later instead of this
            // function returning them.
            geocodeSearch.setOnGeocodeSearchListener(GeocodeLocationListener(callback))
            geocodeSearch.getFromLocationNameAsyn(query)
        }
    }
}
