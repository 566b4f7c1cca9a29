package com.caldano.zscll.module.test

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AmapTestViewModel(app: Application) : AndroidViewModel(app) {

    val locationManager = AmapSingleLocationManager(app)
    private val poiSearchManager = AmapPoiSearchManager(app)
    private val historyStore = AmapTestHistoryStore(app)

    val stationName = MutableLiveData("公交站")
    val city = MutableLiveData("北京")
    val statusText = MutableLiveData("状态：等待测试")
    val locationResult = MutableLiveData("定位结果：未开始")
    val searchResult = MutableLiveData("搜索结果：暂无")
    val searching = MutableLiveData(false)
    private val _log = MutableLiveData<String>()
    val log: LiveData<String> = _log
    private val _markers = MutableLiveData<List<TestPoiData>>()
    val markers: LiveData<List<TestPoiData>> = _markers

    /**
     * Last successful location fix.
     */
    private var center: TestGeoPoint? = null
    private var pendingSearch: TestPoiData? = null

    /**
     * Locates first, then searches around the fix. If location fails, nothing is posted and no
     * search runs.
     */
    fun startSearch(keyword: String) {
        viewModelScope.launch {
            locationManager.locate()
                .onSuccess { point ->
                    center = point
                    locationResult.postValue("定位结果：${point.latitude}, ${point.longitude}")
                    _log.postValue("定位成功：${point.latitude}, ${point.longitude}")
                    // While searching is true, the location result is still posted but the search
                    // is skipped.
                    if (searching.value == true) {
                        return@launch
                    }
                    // A blank keyword falls back to stationName. If both are blank, the search
                    // fails, and a failed search leaves markers unchanged.
                    poiSearchManager.search(
                        keyword.ifBlank { stationName.value.orEmpty() },
                        city.value.orEmpty(),
                        point
                    ).onSuccess { pois -> _markers.postValue(pois) }
                }
        }
    }

    /**
     * Stop before destroy. Clearing the reference makes a later locate() build a new client.
     */
    override fun onCleared() {
        super.onCleared()
        locationManager.stopLocation()
        runCatching {
            locationManager.locationClient?.onDestroy()
        }
        locationManager.locationClient = null
    }
}
