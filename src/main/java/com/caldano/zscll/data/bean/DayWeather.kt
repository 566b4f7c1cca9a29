package com.caldano.zscll.data.bean

/** One day of the fifteen-day forecast; date is yyyy-MM-dd, temperatures in ℃ without unit. */
data class DayWeather(
    val date: String,
    val weather: String,
    val low_temperature: String,
    val high_temperature: String
)
