/*
 * Loads bus lines for the keywords on the IO dispatcher, then passes the list to the callback on
 * the caller's context. When loading fails, the callback gets an empty list.
 */
package com.caldano.zscll.module.bus

import com.caldano.zscll.data.bean.BusLine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BusLineSearchAction(private val action: (List<BusLine>) -> Unit, private val viewModel: NewBusLineDetailsViewModel, private val keywords: String) {

    suspend operator fun invoke() {
        val list = withContext(Dispatchers.IO) { mutableListOf<BusLine>().also { BusLineLoadAction(it, viewModel, keywords).invoke() } }
        action(list)
    }
}
