package com.caldano.zscll.module.calendar

/** 农历年配置：月份列表 + labels 数组（NumberPicker 用） */
internal data class LunarYearModel(
    val months: ArrayList<LunarMonthOption>,
    val monthLabels: Array<String>
)
