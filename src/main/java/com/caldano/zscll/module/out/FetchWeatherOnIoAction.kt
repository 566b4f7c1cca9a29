/*
 * Runs fetchFutureWeather on the IO dispatcher, suspending the caller until it finishes.
 */
package com.caldano.zscll.module.out

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WeatherViewModel.fetchWeatherOnIo() {
    withContext(Dispatchers.IO) {
        fetchFutureWeather()
    }
}
