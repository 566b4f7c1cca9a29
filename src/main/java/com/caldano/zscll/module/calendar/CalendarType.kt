/*
 * Two modes only: SOLAR has ordinal 0, LUNAR has ordinal 1.
 */
package com.caldano.zscll.module.calendar

/** Mode of the memo date picker: solar (公历) or lunar (农历) day. */
enum class CalendarType {
    SOLAR,
    LUNAR
}
