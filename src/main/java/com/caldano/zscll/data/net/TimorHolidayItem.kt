/*
 * Holiday entry for a single date; every field may be null.
 */
package com.caldano.zscll.data.net

data class TimorHolidayItem(
    val holiday: Boolean? = null,
    val name: String? = null,
    val date: String? = null
)
