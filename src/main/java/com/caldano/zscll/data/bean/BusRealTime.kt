package com.caldano.zscll.data.bean

/**
 * An approaching bus as listed under a line: distance text, stops away and minutes.
 */
data class BusRealTime(
    val lating: String?,
    val longing: String?,
    val distance: String?,
    val dis_stat: Int?,
    val time: String?
)
