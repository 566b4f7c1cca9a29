/*
 * Immutable memo row; @JvmField exposes each value as a plain Java field.
 */
package com.caldano.zscll.module.calendar

data class CalendarMemoUi(
    @JvmField val memoId: Long,
    @JvmField val contentText: String,
    @JvmField val dateText: String,
    @JvmField val dateMillis: Long
)
