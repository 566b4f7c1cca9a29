package com.caldano.zscll.data.helper

import android.app.Activity
import app.db.impl.ProvinceBoundaryDao
import com.amap.api.services.district.DistrictSearch
import com.amap.api.services.district.DistrictSearchQuery
import kotlinx.coroutines.CompletableDeferred

/**
 * 省份边界加载：首次启动时通过行政区域搜索取得每个省份的边界，缓存到 ProvinceBoundary 表
 *
 * Provinces already stored are skipped; the others are searched one at a time, each search waiting
 * for DistrictResultListener to call finishSearch.
 */
class ProvinceBoundaryLoader(val provinceBoundaryDao: ProvinceBoundaryDao) {
    var searching = false
    lateinit var query: DistrictSearchQuery
    lateinit var search: DistrictSearch
    private var answered = CompletableDeferred<Unit>()

    fun finishSearch() {
        answered.complete(Unit)
    }

    suspend fun load(activity: Activity) {
        if (searching) return
        val stored = LoadProvincesAction(this)().map { it.provinceName }
        val missing = PROVINCES.filter { it !in stored }
        if (missing.isEmpty()) return
        search = DistrictSearch(activity)
        search.setOnDistrictSearchListener(DistrictResultListener(this))
        for (province in missing) {
            answered = CompletableDeferred()
            searching = true
            DistrictSearchAction(this, province)()
            answered.await()
        }
    }

    companion object {
        // The provinces of the cities the app knows (assets/city.json).
        val PROVINCES = listOf("北京市", "上海市", "广东省", "浙江省")
    }
}
