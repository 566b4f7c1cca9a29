/*
 * Static facts of a bus line: times, end stops, fare and operator.
 */
package com.caldano.zscll.data.bean

data class Lineinfo(
    val line_name: String?,
    val fir_time: String?, // 首班
    val end_time: String?, // 末班
    val start_stan: String?,
    val end_stan: String?,
    val bus_money: String?, // 票价
    val company: String?
)
