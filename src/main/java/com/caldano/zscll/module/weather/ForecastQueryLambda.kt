/*
 * Runs the forecast-mode repository fetch and turns any thrown error into a failed Result instead
 * of an exception.
 */
package com.caldano.zscll.module.weather

import com.caldano.zscll.data.bean.AmapWeatherResponse

internal suspend fun NewWeatherViewModel.forecastQuery(cityAdCode: String): Result<AmapWeatherResponse> =
    runCatching {
        weatherRepository.fetchWeather("", cityAdCode, false, ForecastFetchLambda(weatherRepository)::invoke)
    }
