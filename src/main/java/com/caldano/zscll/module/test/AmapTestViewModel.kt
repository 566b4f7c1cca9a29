/*
 * Backs the test screen. It owns the location, POI search and history helpers and exposes LiveData
 * for data binding. startSearch first locates the device, stores the fix in center and posts text
 * results. It then searches around that fix and posts a ShowPoiList into markers. onCleared stops
 * the shared location client, destroys it and clears it.
 */
package com.caldano.zscll.module.test

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AmapTestViewModel(app: Application) : AndroidViewModel(app) {

    val locationManager = AmapSingleLocationManager(app)
    val poiSearchManager = AmapPoiSearchManager(app)
    val historyStore = AmapTestHistoryStore(app)

    @JvmField
    val stationName = MutableLiveData("公交站")
    @JvmField
    val city = MutableLiveData("北京")
    val statusText = MutableLiveData("状态：等待测试")
    val locationResult = MutableLiveData("定位结果：未开始")
    val searchResult = MutableLiveData("搜索结果：暂无")
    val searching = MutableLiveData(false)
    /**
     * Writers use postValue, so updates are safe to make from any thread. Observers read the
     * LiveData views below.
     */
    val mutableLog = MutableLiveData<String>()
    val log: LiveData<String> = mutableLog
    val mutableMarkers = MutableLiveData<AbstractPlaceholderBase>()
    val markers: LiveData<AbstractPlaceholderBase> = mutableMarkers

    /**
     * This holds the last successful fix. It stays null until a locate in startSearch succeeds.
     */
    var center: TestGeoPoint? = null
    var pendingSearch: TestPoiData? = null

    fun startSearch(keyword: String) {
        viewModelScope.launch {
            locationManager.locate()
                .onSuccess { point ->
                    center = point
                    locationResult.postValue("定位结果：${point.latitude}, ${point.longitude}")
                    mutableLog.postValue("定位成功：${point.latitude}, ${point.longitude}")
                    // If a search is flagged as running, the coroutine ends after posting the fix
                    // and no new search starts.
                    if (searching.value == true) {
                        return@launch
                    }
                    // A blank keyword falls back to the station name. If locating or searching
                    // fails, nothing is posted.
                    poiSearchManager.search(
                        keyword.ifBlank { stationName.value.orEmpty() },
                        city.value.orEmpty(),
                        point
                    ).onSuccess { pois -> mutableMarkers.postValue(ShowPoiList(pois)) }
                }
        }
    }

    /** Searches [keyword] around the last fix and lists the results (button 2). */
    suspend fun searchKeyword(keyword: String) = SearchBlock(this, keyword)()

    /** Appends one line to files/amap_test_history.log. */
    fun appendLog(content: String) {
        viewModelScope.launch { SearchLaunchBlock(this@AmapTestViewModel, content)() }
    }

    override fun onCleared() {
        super.onCleared()
        locationManager.stopLocation()
        runCatching {
            // Destroying the client and nulling the field stops a stale client from being reused.
            // runCatching ignores any error that onDestroy throws.
            locationManager.locationClient?.onDestroy()
        }
        locationManager.locationClient = null
    }
}
