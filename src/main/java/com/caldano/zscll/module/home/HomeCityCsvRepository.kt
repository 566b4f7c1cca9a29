package com.caldano.zscll.module.home

import android.content.Context
import android.icu.text.Transliterator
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
                            // Rows that are not a city with a code are dropped. Duplicate names
                            // keep the first row, and the result is ordered by pinyin, then name,
                            // then adCode.
                            HomeCityCsvLineMapper(this, 0)(line) as HomeCsvCityItem?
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
        /** Han characters to toneless Latin letters, which give the cities' pinyin. */
        val cityIndexLazy = lazy { Transliterator.getInstance("Han-Latin; Latin-ASCII") }

        private fun pinyinName(item: HomeCsvCityItem): String {
            return item.pinyinName
        }
    }
}
