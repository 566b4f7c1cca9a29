package com.caldano.zscll.module.calendar

import kotlinx.coroutines.flow.FlowCollector

// On any upstream error the calendar falls back to an empty month list.
internal suspend fun FlowCollector<List<NewYearMonthUi>>.fallbackOnError(
    throwable: Throwable
) {
    // The throwable is dropped, and downstream receives an empty list instead of the exception.
    emit(emptyList())
}
