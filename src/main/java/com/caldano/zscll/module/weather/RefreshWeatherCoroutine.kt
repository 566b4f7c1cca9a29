/*
 * Runs one weather refresh: it sets the loading flag, fetches both results and, if the token still
 * matches, chooses what to show from which of the two succeeded. The token check guards every
 * write after the suspension, so a late response cannot overwrite a newer request's state.
 */
package com.caldano.zscll.module.weather

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope

// 并发拉取实时与预报天气并更新界面状态；仅当 requestToken 仍是当前请求时才写入结果。
internal suspend fun NewWeatherViewModel.refreshWeather(
    requestToken: Long,
    city: String,
    cityAdCode: String
) {
    isLoading.value = true
    try {
        val (realtimeResult, forecastResult) = coroutineScope {
            fetchBothWeather(this@refreshWeather, cityAdCode)
        }

        // A newer refresh may have started while waiting, and returning here leaves that request's
        // state and loading flag untouched.
        if (!NewWeatherViewModel.isCurrentRequest(this, requestToken)) return

        // Without a forecast response, the default days from buildForecastDays are stored instead.
        val forecast = forecastResult.getOrNull()?.let(::buildForecastDaysFromResponse)
            ?: NewWeatherViewModel.buildForecastDays().also {
                forecastResult.exceptionOrNull()
            }
        forecastDays.value = forecast

        val weather = realtimeResult.getOrNull()?.let { realtimeResponse ->
            buildRealtimeWeather(realtimeResponse, forecastResult.getOrNull(), city)
        }

        if (weather == null) {
            realtimeResult.exceptionOrNull()?.let { throwable ->
                Log.e(
                    "NewWeatherViewModel",
                    "实时天气请求失败，可能原因：网络异常、adcode无效或服务不可用",
                    throwable
                )
            }
        }

        // If the live fetch succeeded, real weather is shown, with a note when the forecast
        // failed; otherwise a placeholder is shown, and the message says whether forecast days are
        // still available.
        if (weather != null) {
            NewWeatherViewModel.bindWeather(this, weather)
            if (forecastResult.isFailure) {
                setError("预报天气获取失败，已展示当前天气")
            }
        } else {
            NewWeatherViewModel.showPlaceholderWeather(this, city, forecast)

            if (forecastResult.isSuccess) {
                setError("实时天气获取失败，已展示预报天气")
            } else {
                setError("天气数据加载失败，请稍后重试")
            }
        }
    } catch (cancellationException: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of showing the failure
        // placeholder.
        throw cancellationException
    } catch (e: Exception) {
        if (!NewWeatherViewModel.isCurrentRequest(this, requestToken)) return
        val fallbackDays = forecastDays.value ?: NewWeatherViewModel.buildForecastDays()
        NewWeatherViewModel.showPlaceholderWeather(this, city, fallbackDays)
        setError("天气数据加载失败，请稍后重试")
    } finally {
        if (NewWeatherViewModel.isCurrentRequest(this, requestToken)) {
            isLoading.value = false
        }
    }
}
