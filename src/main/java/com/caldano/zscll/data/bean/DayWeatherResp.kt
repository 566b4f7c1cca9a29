package com.caldano.zscll.data.bean

/** Answer of the fifteen-day forecast query; data is null when the city is unknown. */
data class DayWeatherResp(val code: Int, val msg: String?, val data: List<DayWeather>?)
