/*
 * Starts one concurrent fetch per non-blank keyword in the given scope, then appends every result
 * to the shared list.
 */
package com.caldano.zscll.module.bus

import com.caldano.zscll.data.bean.BusLine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class BusLineParallelFetch(private val keywordsList: List<String>, private val viewModel: NewBusLineDetailsViewModel, private val requestCity: String, private val dataList: MutableList<BusLine>) {

    suspend operator fun CoroutineScope.invoke() {
        val deferreds = mutableListOf<Deferred<List<BusLine>>>()
        keywordsList.forEach {
            val trimKeyword = it.trim()
            trimKeyword.takeIf { s -> s.isNotEmpty() }?.let { _ ->
                deferreds.add(async { BusLineFetchTask(viewModel, requestCity, trimKeyword, it).invoke() })
            }
        }
        // Awaiting in creation order keeps the results in keyword order even when later fetches
        // finish first. A failed fetch adds nothing.
        deferreds.forEach { dataList.addAll(it.await()) }
    }
}
