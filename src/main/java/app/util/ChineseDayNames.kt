/*
 * Wraps the lunar library: the two name functions index its tables after a range check, and
 * solarToLunar reads one Solar and its Lunar into a CalendarInfo.
 */
package app.util

import com.nlf.calendar.Solar
import com.nlf.calendar.util.LunarUtil
import java.util.Calendar

/**
 * Chinese names of lunar months and days, and the lunar reading of a solar day (through the
 * cn.6tail lunar tables), for the calendar tab and the memo date picker.
 */
object ChineseDayNames {

    /** "正月" .. "腊月" for 1..12; "" for any other number. */
    fun monthName(month: Int): String = if (month in 1..12) LunarUtil.MONTH[month] + "月" else ""

    /** "初一" .. "三十" for 1..30; "" for any other number. */
    fun dayName(day: Int): String = if (day in 1..30) LunarUtil.DAY[day] else ""

    /** The lunar reading of a solar day of 1900..2100 (the pickers' range); null outside it. */
    fun solarToLunar(year: Int, month: Int, day: Int): CalendarInfo? {
        // Only the year is checked; month and day go to Solar.fromYmd as given.
        if (year !in 1900..2100) return null
        val solar = Solar.fromYmd(year, month, day)
        val lunar = solar.lunar
        val today = Calendar.getInstance()
        val week = solar.week
        val term = lunar.jieQi
        // A negative lunar month is passed on as its absolute value plus a flag. Calendar.MONTH
        // counts from 0, hence the +1. A week of 0 becomes 7, so the week runs 1..7 with that day
        // last.
        return CalendarInfo(
            lunar.year, Math.abs(lunar.month), lunar.day, lunar.yearShengXiao,
            lunar.monthInChinese + "月", lunar.dayInChinese,
            year, month, day, lunar.yearInGanZhi, lunar.monthInGanZhiExact, lunar.dayInGanZhi,
            year == today.get(Calendar.YEAR) && month == today.get(Calendar.MONTH) + 1 &&
                day == today.get(Calendar.DAY_OF_MONTH),
            lunar.month < 0, if (week == 0) 7 else week, "星期" + solar.weekInChinese,
            term.isNotEmpty(), term.ifEmpty { null }
        )
    }
}
