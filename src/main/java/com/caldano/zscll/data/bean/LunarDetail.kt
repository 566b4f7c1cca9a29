package com.caldano.zscll.data.bean

/**
 * The almanac of one day: lunar date ("二月初五"), ganzhi of year, month and day, zodiac animal,
 * and what the day suits and avoids.
 */
data class LunarDetail(
    val lunar: String,
    val ganzhi: String,
    val zodiac: String,
    val yi: String,
    val ji: String
)
