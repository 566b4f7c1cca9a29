/*
 * Loads the year's data on the IO dispatcher, then assigns it to memoDates back in the calling
 * context.
 */
package com.caldano.zscll.module.calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 在 IO 线程读取当年数据并写入 NewYearCalendarViewModel 的协程体。 */
internal class LoadHolidaysCoroutine(
    private val viewModel: NewYearCalendarViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The value is assigned only after withContext returns, so the write is not done on the IO
        // thread.
        viewModel.memoDates.value = withContext(Dispatchers.IO) {
            YearHolidayLoader(viewModel.year, viewModel.holidayRepository).load()
        }
    }
}
