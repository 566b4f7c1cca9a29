/*
 * Replaces the shared list's contents with the lines the view model loads for the keywords, and
 * logs rather than rethrows any failure.
 */
package com.caldano.zscll.module.bus

import android.util.Log
import com.caldano.zscll.data.bean.BusLine

class BusLineLoadAction(private val list: MutableList<BusLine>, private val viewModel: NewBusLineDetailsViewModel, private val keywords: String) {

    suspend operator fun invoke() {
        try {
            // The list is cleared first, so a failed load leaves it empty instead of stale.
            list.clear()
            list.addAll(viewModel.loadBusLines(keywords))
        } catch (e: Exception) {
            Log.e(
                "NewBusLineDetailsVM", "循环加载线路失败，keywords=$keywords，" +
                        "可能原因：网络异常或文本解析失败", e
            )
        }
    }
}
