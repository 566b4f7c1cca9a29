/*
 * Holds the three display strings for one forecast day row.
 */
package com.caldano.zscll.module.weather

data class NewWeatherDayUi(
    val weekText: String,
    val dateText: String,
    val weatherText: String
)
