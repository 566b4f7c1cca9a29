/*
 * Waits 200 ms, then builds a boundary-enabled district query for provinceName, stores it on the
 * loader and fires an asynchronous search. Results arrive in the search's listener, not as a
 * return value.
 */
package com.caldano.zscll.data.helper

import com.amap.api.services.district.DistrictSearchQuery

import kotlinx.coroutines.delay

/**
 * 执行行政区域搜索
 */
class DistrictSearchAction(
    private val loader: ProvinceBoundaryLoader,
    private val provinceName : String
) {
    suspend operator fun invoke() {
            delay(200L)
            loader.query = DistrictSearchQuery()
            loader.query.keywords = provinceName
            loader.query.isShowBoundary = true
            // The query must be attached before searchDistrictAsyn, which uses whatever query the
            // search currently holds.
            loader.search.query = loader.query
            loader.search.searchDistrictAsyn()
    }
}
