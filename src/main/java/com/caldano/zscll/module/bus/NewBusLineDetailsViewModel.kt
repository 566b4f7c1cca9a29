/*
 * Searches bus lines through one or more stops in the current city and exposes the results through
 * busLinesLiveData. The city name comes from a table parsed from the city.json asset at
 * construction and is looked up by cityCode. loadBusLines fetches each ";"-separated query in
 * parallel, then deduplicates and sorts the lines. searchBusLines runs the search in
 * viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package com.caldano.zscll.module.bus

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.CityNames
import com.caldano.zscll.data.bean.BusLine
import com.caldano.zscll.data.bean.CityTable
import com.caldano.zscll.data.net.ApiService
import com.caldano.zscll.data.net.RetrofitClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class NewBusLineDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    gson: Gson,
) : ViewModel() {

    init {
        savedStateHandle.getLiveData<List<BusLine>>("list")
    }

    // 当前城市编号
    val cityCode = MutableLiveData("119")

    val listAllCity = gson.fromJson<MutableList<CityTable>>(InputStreamReader(com.garvevia.base.base.BaseApp.application.assets.open("city.json"), Charsets.UTF_8), TypeToken.getParameterized(List::class.java, CityTable::class.java).type)

    // 搜索或输入返回的结果
    val busLinesLiveData: MutableLiveData<List<BusLine>> = MutableLiveData<List<BusLine>>()

    val apiService: ApiService = RetrofitClient.createService(ApiService::class.java, "https://api.yujn.cn/api/")

    suspend fun loadBusLines(query: String): MutableList<BusLine> {
        // No matching city, or no cityCode value, yields an empty city name.
        val city = listAllCity.find { it.cityid == cityCode.value }?.city?.ifBlank { "" } ?: ""
        // If stripping leaves nothing, the full city name is used instead.
        val cityName = CityNames.stripCitySuffix(city).ifBlank { city }
        val bus_names = query.split(";")
        val collectedBusLines = ArrayList<BusLine>()

        // The lines through each stop, fetched side by side (yujn realtime text).
        coroutineScope {
            with(BusLineParallelFetch(bus_names, this@NewBusLineDetailsViewModel, cityName, collectedBusLines)) { invoke() }
        }

        // 按 起点_终点 去重
        val set = HashSet<String>()
        val uniqueList = collectedBusLines.filter { busLine ->
            val busKey = "${busLine.bus_staname}_${busLine.bus_endstan}"
            // HashSet.add returns false for a key already seen, so only the first line for each
            // start and end pair is kept, in fetch order.
            set.add(busKey)
        }

        // Numeric names sort by value and non-numeric ones go last, with ties broken by
        // bus_stastan. For example, "12", "3", "K1" become "3", "12", "K1".
        val sortedUniqueList = uniqueList.sortedWith(compareBy(
            { it.bus_staname.toIntOrNull() ?: Int.MAX_VALUE },
            { it.bus_stastan }
        ))

        return sortedUniqueList.toMutableList()

    }

    /** Looks up the lines through the ";"-separated stops [keywords] and hands them to [action]. */
    fun searchBusLines(keywords: String, action: (List<BusLine>) -> Unit) {
        viewModelScope.launch { BusLineSearchAction(action, this@NewBusLineDetailsViewModel, keywords)() }
    }
}
