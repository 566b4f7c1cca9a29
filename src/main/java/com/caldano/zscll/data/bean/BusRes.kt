package com.caldano.zscll.data.bean

/**
 * One bus on a line; dis_stat is the number of stops still to go.
 */
data class BusRes(
    val lating: String?,
    val longing: String?,
    val distance: String?,
    val dis_stat: Int?
)
