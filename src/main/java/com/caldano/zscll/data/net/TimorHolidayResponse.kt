/*
 * Holiday response keyed by date string; both fields may be null.
 */
package com.caldano.zscll.data.net

data class TimorHolidayResponse(
    val code: Int? = null,
    val holiday: Map<String, TimorHolidayItem>? = null
)
