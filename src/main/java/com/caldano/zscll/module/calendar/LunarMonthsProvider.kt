/*
 * Builds the picker model for one lunar year. It takes that year's months, including leap months,
 * orders them with the comparator and labels them. If no months remain, it falls back to 12 plain
 * 30-day months.
 */
package com.caldano.zscll.module.calendar

import com.caldano.zscll.module.bus.BusLineComparator
import com.nlf.calendar.LunarYear
import kotlin.math.abs
import app.util.ChineseDayNames

/** 农历月份配置（label + 天数）。 */
internal object LunarMonthsProvider {

    /** 构建传入阴历年的完整月份模型（含闰月，校正天数），空数据降级兜底。 */
    @JvmStatic
    fun buildLunarYear(year: Int): LunarYearModel {
        val lunarYear = LunarYear.fromYear(year)
        val months = buildList {
            lunarYear.months.forEach {
                // Keeps only the months whose year matches the LunarYear's own year.
                if (it.year == lunarYear.year) {
                    add(it)
                }
            }
        }.filter {
            // A second filter keeps only months that match the year that was asked for.
            it.year == year
        }.sortedWith(BusLineComparator(2))
            .mapTo(ArrayList<LunarMonthOption>()) {
                val monthNumber = it.month
                // A leap month has a negative number, so abs is used for the name. An empty name
                // falls back to a digit label such as "2月".
                val baseName = ChineseDayNames.monthName(abs(monthNumber)).ifEmpty { "${abs(monthNumber)}月" }
                // For example, month -2 is labelled "闰" plus the name of month 2.
                val label = if (monthNumber < 0) "闰$baseName" else baseName
                LunarMonthOption(
                    lunarMonth = monthNumber,
                    label = label,
                    dayCount = it.dayCount.coerceIn(29, 30)
                )
            }.ifEmpty {
                (1..12).mapTo(ArrayList<LunarMonthOption>()) { monthNumber ->
                    LunarMonthOption(monthNumber, ChineseDayNames.monthName(monthNumber), 30)
                }
            }
        // The labels keep the same order as months, so a picker index selects the matching
        // LunarMonthOption.
        val labels = months.map { it.label }.toTypedArray()
        return LunarYearModel(months, labels)
    }

}
