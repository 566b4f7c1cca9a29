package com.caldano.zscll.data.bean

/** Answer of the today's-weather query; data is null when the city is unknown. */
data class WeatherResponse(val code: Int, val msg: String?, val data: Weather?)
