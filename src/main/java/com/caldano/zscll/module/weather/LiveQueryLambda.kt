/*
 * Runs the live-mode repository fetch; passing true makes the repository require a non-empty lives
 * list.
 */
package com.caldano.zscll.module.weather

import com.caldano.zscll.data.bean.AmapWeatherResponse

internal suspend fun NewWeatherViewModel.liveQuery(cityAdCode: String): Result<AmapWeatherResponse> =
    runCatching {
        weatherRepository.fetchWeather("", cityAdCode, true, RealtimeFetchLambda(weatherRepository)::invoke)
    }
