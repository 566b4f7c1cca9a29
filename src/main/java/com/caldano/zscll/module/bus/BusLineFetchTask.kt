/*
 * Queries one city's bus lines for a trimmed keyword and maps each non-blank result to a BusLine.
 * A failure in the request or the mapping yields an empty list, not an exception.
 */
package com.caldano.zscll.module.bus

import com.caldano.zscll.data.bean.BusLine
import com.caldano.zscll.data.net.queryYujnBusLineList

class BusLineFetchTask(private val viewModel: NewBusLineDetailsViewModel, private val requestCity: String, private val trimKeyword: String, private val keyword: String) {

    suspend operator fun invoke(): List<BusLine> {
        val dataList = try {
            queryYujnBusLineList(viewModel.apiService, requestCity, trimKeyword)
        } catch (e: Exception) {
            return emptyList()
        }
        return try {
            buildList {
                dataList.forEach {
                    // Blank line texts are skipped. "12路" gives a short name of "12", while a bare
                    // "路" keeps "路".
                    it.lines.trim().takeIf { line -> line.isNotEmpty() }
                            ?.let { lines -> add(BusLine(trimKeyword, it.endSn,
                            lines, lines.removeSuffix("路").ifBlank { lines }, lines, lines))
                    }
                }
            }
        } catch (e: Exception) {
            emptyList()
        }
    }
}
