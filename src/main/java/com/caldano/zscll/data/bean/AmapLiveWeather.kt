package com.caldano.zscll.data.bean

/** One entry of `lives` in AMap's weather answer (extensions=base). */
data class AmapLiveWeather(
    val weather: String? = null,
    val temperature: String? = null,
    val winddirection: String? = null,
    val windpower: String? = null,
    val humidity: String? = null
)
