/*
 * Builds the year's month UI from selected and memo day sets on the Default dispatcher, away from
 * the caller's thread.
 */
package com.caldano.zscll.module.calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NewYearCalendarViewModel.combineSets(
    selected: Set<Int>,
    memo: Set<Int>
): List<NewYearMonthUi> = withContext(Dispatchers.Default) {
    buildYearMonths(selected, memo)
}
