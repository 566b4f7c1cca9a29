package com.caldano.zscll.module.calendar

/** 农历月：区分闰月，label 如 "闰二月"，dayCount 为该月天数。 */
internal data class LunarMonthOption(
    val lunarMonth: Int,   // 1-12, 负数表示闰月
    val label: String,
    val dayCount: Int
)
