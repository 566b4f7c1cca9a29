package com.caldano.zscll.data.bean

/** One entry of `forecasts` in AMap's weather answer (extensions=all): a city's days. */
data class AmapForecastWeather(
    val casts: List<AmapForecastCast>? = null
)

/** One day of a forecast; dates are yyyy-MM-dd, week is 1 (Monday) to 7. */
data class AmapForecastCast(
    val date: String? = null,
    val week: String? = null,
    val dayweather: String? = null,
    val nightweather: String? = null,
    val daytemp: String? = null,
    val nighttemp: String? = null
)
