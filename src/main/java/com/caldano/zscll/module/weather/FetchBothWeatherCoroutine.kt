/*
 * Starts the live and forecast queries as two children of the caller's scope, so the wrapping
 * coroutineScope cannot finish until both are done.
 */
package com.caldano.zscll.module.weather

import com.caldano.zscll.data.bean.AmapWeatherResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * 在 IO 线程并发请求实时天气与预报天气，
 * 返回 (实时结果, 预报结果)，各自以 Result 保存成功值或异常。
 */
internal suspend fun CoroutineScope.fetchBothWeather(
    viewModel: NewWeatherViewModel,
    cityAdCode: String
): Pair<Result<AmapWeatherResponse>, Result<AmapWeatherResponse>> {
    val realtimeDeferred = async(Dispatchers.IO) { viewModel.liveQuery(cityAdCode) }
    val forecastDeferred = async(Dispatchers.IO) { viewModel.forecastQuery(cityAdCode) }

    // Awaiting the live query first does not make the calls run one after another, because both
    // were started above.
    val realtimeResult = realtimeDeferred.await()
    val forecastResult = forecastDeferred.await()
    return realtimeResult to forecastResult
}
