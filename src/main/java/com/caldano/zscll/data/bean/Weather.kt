package com.caldano.zscll.data.bean

/**
 * Today's weather of a city (the `data` of the weather answer): temp as "25°", weather the
 * condition, string the day's summary line.
 */
data class Weather(
    val weather: String,
    var temp: String,
    val string: String
)
