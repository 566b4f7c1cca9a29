/*
 * One day cell's display state, compared by DayDiffCallback by id and by equality.
 */
package com.caldano.zscll.module.calendar

data class NewYearDayUi(
    val id: Long,
    val dayText: String,
    val isPlaceholder: Boolean,
    val isCurrentDay: Boolean,
    val isHoliday: Boolean,
    val hasMemo: Boolean
)
