/*
 * Runs a bus line search for the keyword, drops items the view model rejects, marks collected ones
 * and posts them as results, raising the loading flag around the work.
 */
package com.caldano.zscll.module.home

import com.caldano.zscll.module.home.model.BusSearchItem

/** 搜索公交线路。 */
class BusLineSearchLambda(
    private val viewModel: BusLineViewModel,
    private val keyword: String
) {
    suspend fun invoke() {
        viewModel.isLoading.postValue(true)
        try {
            // 查询失败时提示并按空结果继续处理
            val result = runCatching {
                // A null or blank city or city code falls back to the fixed defaults, so the
                // searcher never gets a blank value.
                val city = viewModel.city.value?.ifBlank { "北京市" } ?: "北京市"
                val cityCode = viewModel.cityCode.value?.ifBlank { "110000" } ?: "110000"
                viewModel.searcher.searchBusLines(keyword, city, cityCode)
            }
            if (result.isFailure) {
                viewModel.setKeywordOnMain("搜索失败，请稍后重试")
            }
            // After a failure this is an empty list, so the rest runs as if nothing matched.
            val items = result.getOrDefault(emptyList())
            val filtered = ArrayList<BusSearchItem>()
            for (it in items) if (!viewModel.isInvalidItem(it)) filtered.add(it)
            viewModel.searchResults.postValue(viewModel.markCollected(filtered))
            viewModel.showHistory.postValue(false)
        } catch (e: Throwable) {
            viewModel.searchResults.postValue(emptyList())
            viewModel.showHistory.postValue(false)
            viewModel.setKeywordOnMain("搜索失败，请稍后重试")
        } finally {
            // Clears loading on every path.
            viewModel.isLoading.postValue(false)
        }
    }
}
