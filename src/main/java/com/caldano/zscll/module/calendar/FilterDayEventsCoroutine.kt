/*
 * Selects the memos whose date falls on the selected day (or today, if none is selected) and sorts
 * them. It then converts them to CalendarMemoUi items and posts the list to memosSource.
 */
package com.caldano.zscll.module.calendar

import com.garvevia.base.base.CallbackDispatcher
import com.caldano.zscll.module.bus.BusLineComparator
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope

/** 筛选所选日期当天的备忘、排序后发布的协程体。 */
internal class FilterDayEventsCoroutine(
    private val viewModel: NewCalendarViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no selected date, the current time is used.
        val targetDayMillis = viewModel.selectedDateMillis.value ?: System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = targetDayMillis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val startMillis = calendar.timeInMillis
        // The range covers 24 hours minus one millisecond and is inclusive, so a memo at exactly
        // midnight of the next day is left out.
        val endMillis = startMillis + 24 * 60 * 60 * 1000 - 1

        val dayEvents = viewModel.memoList
            .asSequence()
            .filter { it.date in startMillis..endMillis }
            .sortedWith(BusLineComparator(1))
            .map(CallbackDispatcher(viewModel, 4))
            .filterIsInstance<CalendarMemoUi>()
            .toList()
        // postValue is used, so the list reaches observers on the main thread even when this
        // coroutine runs elsewhere.
        viewModel.memosSource.postValue(dayEvents)
    }
}
