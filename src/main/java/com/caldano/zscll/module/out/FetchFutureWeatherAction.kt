/*
 * Fetches daily weather for the selected city and posts it to weather, or shows a toast and posts
 * an empty list on failure.
 */
package com.caldano.zscll.module.out

import com.caldano.zscll.module.home.HomeUtils

suspend fun WeatherViewModel.fetchFutureWeather() {
    try {
        val cityName = city.value ?: "北京"
        val response = apiService.getDayWeather(cityName)
        response.data?.let {
            // postValue lets this run on a background thread, as fetchWeatherOnIo does.
            weather.postValue(it)
        } ?: run {
            HomeUtils.showToast(app, "没有查询到未来天气")
            weather.postValue(emptyList())
        }
    } catch (e: Exception) {
        HomeUtils.showToast(app, "没有查询到未来天气")
        weather.postValue(emptyList())
    }
}
