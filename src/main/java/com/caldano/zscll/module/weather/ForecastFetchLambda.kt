/*
 * Calls the repository's forecast endpoint for a city, passing the lazily created client, "all"
 * and "JSON".
 */
package com.caldano.zscll.module.weather

internal class ForecastFetchLambda(private val repository: WeatherRepository) {
    suspend operator fun invoke(k: String, city: String) =
        repository.apiService.getAmapForecastWeather(repository.clientLazy.value, k, city, "all", "JSON")
}
