package com.caldano.zscll.module.calendar

/**
 * 年视图列表单项：一个自然月。
 */
data class NewYearMonthUi(
    val month: Int,
    val monthText: String,
    val isCurrentMonth: Boolean,
    val dayList: ArrayList<NewYearDayUi>
)
