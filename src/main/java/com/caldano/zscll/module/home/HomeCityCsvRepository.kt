package com.caldano.zscll.module.home

import android.content.Context
import com.caldano.zscll.R
import subway.HomeCsvCityItem

class HomeCityCsvRepository(
    context: Context
) {
    val context: Context = context.applicationContext

    /**
     * The first CSV line is a header and is skipped. Columns are split on plain commas, so quoted
     * fields are not supported. Any read or parse failure yields an empty list.
     */
    fun loadCities(): List<HomeCsvCityItem> {
        return runCatching {
            context.resources.openRawResource(R.raw.amap_adcode_citycode)
                .bufferedReader()
                .useLines { lines ->
                    lines.drop(1)
                        .mapNotNull { line ->
                            val columns = line.split(',')
                            val cityName = columns.getOrNull(0).orEmpty().trim()
                            val cityCode = columns.getOrNull(2).orEmpty().trim()
                            val adCode = columns.getOrNull(1).orEmpty().trim()
                            // Rows missing any of name, city code or adcode are dropped. Duplicate
                            // names keep the first row, and the result is ordered by pinyin, then
                            // name, then adCode.
                            if (cityName.isEmpty() || cityCode.isEmpty() || adCode.isEmpty()) {
                                null
                            } else {
                                HomeCsvCityItem(
                                    cityName = cityName,
                                    cityCode = cityCode,
                                    adCode = adCode
                                )
                            }
                        }
                        .distinctBy { item -> item.cityName }
                        .sortedWith(
                            compareBy<HomeCsvCityItem>(
                                { item -> pinyinName(item) },
                                { item -> item.cityName },
                                { item -> item.adCode }
                            )
                        )
                        .toList()
                }
        }.getOrElse { emptyList() }
    }

    companion object {
        /**
         * Pairs of character code and label, A to Z plus '#', reversed so '#' comes first and then
         * Z down to A.
         */
        val cityIndexLazy = lazy { buildList {
            ('A'..'Z').forEach { add(Pair(it.code, it.toString())) }
            add(Pair('#'.code, "#"))
        }.reversed() }

        private fun pinyinName(item: HomeCsvCityItem): String {
            return item.pinyinName
        }
    }
}
