/*
 * Collects the trip DAO's flow into the view model, storing each list and then calling
 * reloadMemos.
 */
package com.caldano.zscll.module.calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

/** 订阅备忘数据并刷新 NewCalendarViewModel 的协程体。 */
internal class CalendarLoadCoroutine(
    private val viewModel: NewCalendarViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the flow fails, an empty list is emitted in its place and collection ends.
        viewModel.tripDao.getAll()
            .catch { emit(emptyList()) }
            .collect { tripList ->
                viewModel.memoList = tripList
                viewModel.reloadMemos()
            }
    }
}
