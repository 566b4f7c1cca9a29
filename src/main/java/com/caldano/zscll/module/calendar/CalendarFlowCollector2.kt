/*
 * Merges the selected and memo date sets into month UI, emitting an empty list on error, and hands
 * each result to a CalendarFlowCollector.
 */
package com.caldano.zscll.module.calendar

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

internal suspend fun NewYearCalendarViewModel.startCalendarFlow() {
    // Recomputes whenever either flow emits, using the latest value of both.
    combine(selectedDates, memoDates) { selected, memo ->
        combineSets(selected, memo)
    }.catch { throwable ->
        fallbackOnError(throwable)
    }.collect(
        CalendarFlowCollector(this, 1)
    )
}
