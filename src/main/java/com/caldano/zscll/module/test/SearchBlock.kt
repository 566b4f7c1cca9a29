/*
 * Runs one POI search for the keyword and publishes the outcome to the view model as a map
 * command, a text listing, a count and a log entry. searching stays true until the last line,
 * after either outcome.
 */
package com.caldano.zscll.module.test

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchBlock(
    private val model: AmapTestViewModel,
    private val keyword: String
) {
    suspend operator fun invoke() {
        model.searching.value = true
        model.statusText.value = "状态：正在搜索..."

        // The view model's city wins; the current center's city fills in only when that is blank.
        val city = model.city.value.orEmpty().ifBlank { model.center?.city.orEmpty() }
        val result = model.poiSearchManager.search(keyword, city, model.center)

        result.onSuccess { pois ->
            model.pendingSearch = pois.firstOrNull()
            model.mutableMarkers.value = ShowPoiList(pois)
            // onSuccess is inline, so this suspending switch to Dispatchers.Default is allowed
            // inside its lambda.
            val resultText = withContext(Dispatchers.Default) {
                if (pois.isEmpty()) {
                    ""
                } else {
                    buildString {
                        append("搜索结果（最多展示前10条）\n")
                        // 12 results give a header and 10 numbered lines, and trim then drops the
                        // final newline.
                        pois.take(10).forEachIndexed { index, item ->
                            append("${index + 1}. ${item.name} | ${item.address}\n")
                        }
                    }.trim()
                }
            }
            model.searchResult.value = resultText
            model.statusText.value = "${pois.size}"
            model.mutableLog.value = ""
            model.appendLog("$keyword city=$city count=${pois.size}")
        }.onFailure { error ->
            model.statusText.value = ""
            model.searchResult.value = error.message.orEmpty()
            model.mutableLog.value = "搜索失败，请查看日志"
            model.appendLog("$keyword city=$city reason=${error.message}")
        }

        model.searching.value = false
    }
}
