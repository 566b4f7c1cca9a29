package com.caldano.zscll.module.calendar

/**
 * All four fields take part in equality, so any change triggers a rebind.
 */
data class CalendarMemoUi(
    val memoId: Long,
    val contentText: String,
    val dateText: String,
    val dateMillis: Long
)
