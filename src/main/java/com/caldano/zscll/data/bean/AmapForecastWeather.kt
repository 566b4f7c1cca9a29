package com.caldano.zscll.data.bean

/** One entry of `forecasts` in AMap's weather answer (extensions=all): a city and its days. */
data class AmapForecastWeather(
    val city: String? = null,
    val adcode: String? = null,
    val province: String? = null,
    val reporttime: String? = null,
    val casts: List<AmapForecastCast>? = null
)

/** One day of a forecast; dates are yyyy-MM-dd, week is 1 (Monday) to 7. */
data class AmapForecastCast(
    val date: String? = null,
    val week: String? = null,
    val dayweather: String? = null,
    val nightweather: String? = null,
    val daytemp: String? = null,
    val nighttemp: String? = null,
    val daywind: String? = null,
    val nightwind: String? = null,
    val daypower: String? = null,
    val nightpower: String? = null
)
