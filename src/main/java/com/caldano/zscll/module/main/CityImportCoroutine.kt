/*
 * Parses the bundled city.json asset with Gson into CityTable rows and saves each one. On any
 * exception it launches a retry in the caller's scope that waits two seconds and then goes back
 * through MainActivity.importCityDataIfMissing.
 */
package com.caldano.zscll.module.main

import com.caldano.zscll.data.bean.CityTable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 城市导入协程
 * 读取 assets/city.json 并导入到数据库
 *
 */
class CityImportCoroutine(
    private val activity: MainActivity
) {
    /**
     * 导入城市数据，失败时延时 2 秒后重试
     */
    suspend fun CoroutineScope.importCities() {
        try {
            val gson = Gson()
            val inputStream = com.garvevia.base.base.BaseApp.application.assets.open("city.json")
            val reader = InputStreamReader(inputStream, Charsets.UTF_8)
            // TypeToken builds the generic List<CityTable> type at runtime, because List::class
            // alone loses the element type.
            val type = TypeToken.getParameterized(List::class.java, CityTable::class.java).type
            val cityList = gson.fromJson<List<CityTable>?>(reader, type)

            // A null parse result saves nothing.
            cityList?.forEach { city -> city.save() }
        } catch (e: Exception) {
            // The retry re-checks whether any CityTable exists before importing again.
            launch {
                delay(2000L)
                activity.importCityDataIfMissing()
            }

            e.toString()
        }

    }
}
