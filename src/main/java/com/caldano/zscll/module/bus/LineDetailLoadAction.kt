/*
 * Runs the view model's line query on the IO dispatcher, then publishes the result and its line
 * info, stations and buses to the view model's value holders.
 */
package com.caldano.zscll.module.bus

import com.caldano.zscll.data.net.BusDataResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LineDetailLoadAction(private val viewModel: LineDetailViewModel) {

    suspend operator fun invoke() {
        val data = withContext(Dispatchers.IO) { Ref.ObjectRef<BusDataResult?>().also { viewModel.queryBusLines(it) }.element }
        // If the query leaves the reference null, nothing is published and the earlier values
        // stay.
        data?.let {
            viewModel.run {
                busDataResult.value = it
                lineInfo.value = it.returl_list?.lineinfo
                stations.value = it.returl_list?.stations
                buses.value = it.returl_list?.buses
            }
        }
    }
}
