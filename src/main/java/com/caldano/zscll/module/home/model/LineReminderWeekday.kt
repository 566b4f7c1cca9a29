/*
 * Ties each reminder weekday to its Chinese label, its Calendar.DAY_OF_WEEK value and a two-letter
 * code.
 */
package com.caldano.zscll.module.home.model

import java.util.Calendar

/**
 * 重复提醒日，映射 Calendar.DAY_OF_WEEK
 */
enum class LineReminderWeekday(
    val cnLabel: String,
    val calendarDay: Int,
    val rruleCode: String
) {
    /**
     * Calendar counts from SUNDAY=1, so MONDAY has ordinal 0 but calendarDay 2.
     */
    MONDAY("周一", Calendar.MONDAY, "MO"),
    TUESDAY("周二", Calendar.TUESDAY, "TU"),
    WEDNESDAY("周三", Calendar.WEDNESDAY, "WE"),
    THURSDAY("周四", Calendar.THURSDAY, "TH"),
    FRIDAY("周五", Calendar.FRIDAY, "FR"),
    SATURDAY("周六", Calendar.SATURDAY, "SA"),
    SUNDAY("周日", Calendar.SUNDAY, "SU");

    companion object
}
