/*
 * Builds the 12 month grids for the view model's year, with weeks running Monday to Sunday, and
 * returns them as NewYearMonthUi items. For each month it pads the grid with blank placeholder
 * cells before and after the real days so the cell count is a multiple of 7. Real days are marked
 * as today, holiday or having a memo by looking up their yyyyMMdd key in the two sets passed in.
 * The scope argument is not used.
 */
package com.caldano.zscll.module.calendar

import java.util.Calendar
import kotlinx.coroutines.CoroutineScope

/** 生成全年 12 个月日历网格的协程体。 */
internal class BuildYearMonthsCoroutine(
    private val viewModel: NewYearCalendarViewModel,
    private val memoKeySet: Set<Int>,
    private val holidayKeySet: Set<Int>
) : suspend (CoroutineScope) -> List<NewYearMonthUi> {
    override suspend fun invoke(scope: CoroutineScope): List<NewYearMonthUi> {
        return (1..12).map { month ->
            val calendar = Calendar.getInstance()
            // Day 1 is set before year and month so a day-of-month left over from the current date
            // cannot roll the date into the next month; on the 31st, setting February would
            // otherwise land in March.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.YEAR, viewModel.year)
            calendar.set(Calendar.MONTH, month - 1)
            val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

            val firstDayOfMonth = Calendar.getInstance()
            firstDayOfMonth.set(viewModel.year, month - 1, 1, 0, 0, 0)
            firstDayOfMonth.set(Calendar.MILLISECOND, 0)

            // 周一为每行第一列
            val firstDayOfWeek = (firstDayOfMonth.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY + 7) % 7
            // Rounds up to whole weeks: a 31-day month starting on a Wednesday (offset 2) gives (2
            // + 31 + 6) / 7 * 7 = 35 cells.
            val totalCells = (firstDayOfWeek + daysInMonth + 6) / 7 * 7

            // 日期 key 为 yyyyMMdd；月外的占位格用负数 key
            val stripDays = ArrayList<NewYearDayUi>(totalCells)
            for (index in 0 until totalCells) {
                val day = index - firstDayOfWeek + 1
                if (day < 1 || day > daysInMonth) {
                    // Index is below 42, so month 3, index 0 gives -300 and the keys never clash
                    // across months or with the positive date keys.
                    val negativeKey = -(month * 100L + index)
                    stripDays.add(NewYearDayUi(negativeKey, "", true, false, false, false))
                } else {
                    // For example 2024, March 5 gives 20240305, the same form that is looked up in
                    // holidayKeySet and memoKeySet.
                    val key = viewModel.year * 10000 + month * 100 + day
                    val solarLabel = day.toString()
                    // Only month and day are compared, because every cell is built from
                    // viewModel.year.
                    val isCurrentDay = month == viewModel.month && day == viewModel.day
                    val isHoliday = holidayKeySet.contains(key)
                    stripDays.add(
                        NewYearDayUi(
                            key.toLong(),
                            solarLabel,
                            false,
                            isCurrentDay,
                            isHoliday,
                            memoKeySet.contains(key)
                        )
                    )
                }
            }

            NewYearMonthUi(
                month = month,
                monthText = "${month}月",
                isCurrentMonth = month == viewModel.month,
                dayList = stripDays
            )
        }
    }
}
