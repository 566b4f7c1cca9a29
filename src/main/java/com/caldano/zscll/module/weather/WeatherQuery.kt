/*
 * Pairs a city name with its adcode and records whether usedFallback was set.
 */
package com.caldano.zscll.module.weather

data class WeatherQuery(
    val cityName: String,
    val adCode: String,
    val usedFallback: Boolean
)
