/*
 * Calls the repository's realtime endpoint for a city, passing the lazily created client, "base"
 * and "JSON".
 */
package com.caldano.zscll.module.weather

internal class RealtimeFetchLambda(private val repository: WeatherRepository) {
    suspend operator fun invoke(k: String, city: String) =
        repository.apiService.getAmapRealtimeWeather(repository.clientLazy.value, k, city, "base", "JSON")
}
