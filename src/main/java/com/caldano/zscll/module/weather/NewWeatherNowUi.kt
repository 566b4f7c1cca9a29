/*
 * Holds the display-ready strings and an icon resource for the current weather of one city.
 */
package com.caldano.zscll.module.weather

data class NewWeatherNowUi(
    val cityName: String,
    val weatherText: String,
    val nowTempText: String,
    val todayMaxTemp: String,
    val todayMinTemp: String,
    val humidityText: String,
    val windScaleText: String,
    val windDirectionText: String,
    val humidityValueText: String,
    val humidityDescText: String,
    val weatherIconRes: Int,
)
