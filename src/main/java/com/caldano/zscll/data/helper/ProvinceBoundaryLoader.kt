/*
 * Fills the province boundary cache by searching, one after another, only the provinces not yet
 * stored. load finds the missing names and sets up one DistrictSearch with DistrictResultListener.
 * Then, for each name, it starts a search and suspends on answered until finishSearch completes
 * it.
 */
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
    /**
     * A CompletableDeferred completes only once, so load replaces it before every search;
     * otherwise the second await would return at once.
     */
    private var answered = CompletableDeferred<Unit>()

    fun finishSearch() {
        answered.complete(Unit)
    }

    suspend fun load(activity: Activity) {
        // A second load while searching is true returns at once.
        if (searching) return
        val stored = LoadProvincesAction(this)().map { it.provinceName }
        // Names must match the stored provinceName exactly; e.g. 30 stored leaves 4 to search, in
        // list order.
        val missing = PROVINCES.filter { it !in stored }
        // Nothing missing: it returns before any DistrictSearch is created.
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
        // 省级行政区
        val PROVINCES = listOf(
            "北京市", "天津市", "河北省", "山西省", "内蒙古自治区", "辽宁省", "吉林省", "黑龙江省",
            "上海市", "江苏省", "浙江省", "安徽省", "福建省", "江西省", "山东省", "河南省", "湖北省",
            "湖南省", "广东省", "广西壮族自治区", "海南省", "重庆市", "四川省", "贵州省", "云南省",
            "西藏自治区", "陕西省", "甘肃省", "青海省", "宁夏回族自治区", "新疆维吾尔自治区", "台湾省",
            "香港特别行政区", "澳门特别行政区"
        )
    }
}
