/*
 * Looks up bus lines, then bus stations, for a trimmed keyword on the IO dispatcher and merges
 * both lists into one result.
 */
package com.caldano.zscll.module.home

import android.content.Context
import com.caldano.zscll.module.home.model.BusSearchItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BusLineAmapSearcher(context: Context) {

  val appContext = context.applicationContext

  suspend fun searchBusLines(keyword: String, city: String, cityCode: String): List<BusSearchItem> {
    val keywordTrim = keyword.trim()
    if (keywordTrim.isEmpty()) return emptyList()
    val lineResults = withContext(Dispatchers.IO) {
      BusLineSearchCoroutine(keywordTrim, city, this@BusLineAmapSearcher, cityCode).run()
    }
    val stationResults = withContext(Dispatchers.IO) {
      BusStationSearchCoroutine(keywordTrim, city, this@BusLineAmapSearcher, cityCode)()
    }
    // distinctBy keeps the first item per type-title-lineId key, so line hits come before
    // stations, and only 30 items survive.
    return (lineResults + stationResults)
      .distinctBy { "${it.type}-${it.title}-${it.lineId}" }
      .take(30)
  }
}
