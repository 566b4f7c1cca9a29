/*
 * Builds a Retrofit service for the AMap REST host and puts checks around each weather call.
 * fetchWeather trims the adcode, loads the key and runs the caller's fetch function with both. It
 * then rejects business failures and any response that lacks the data the chosen mode needs, so
 * callers get either a usable response or an exception.
 */
package com.caldano.zscll.module.weather

import com.caldano.zscll.data.bean.AmapWeatherResponse
import com.caldano.zscll.data.net.ApiService
import app.di.SwitchFunction0

class WeatherRepository {
    // The browser-like request headers of AMap's web pages (SwitchFunction0's header map).
    @Suppress("UNCHECKED_CAST")
    val clientLazy = lazy(SwitchFunction0(this, 16)) as Lazy<Map<String, String>>

    val apiService: com.caldano.zscll.data.net.ApiService =
        com.caldano.zscll.data.net.RetrofitClient.createService(
            ApiService::class.java,
            "https://restapi.amap.com/"
        )

    // 校验 adcode 与 key，发起请求，并按请求类型（实时/预报）校验返回数据
    suspend fun fetchWeather(
        cityName: String,
        adCode: String,
        isLive: Boolean,
        fetch: suspend (adCode: String, apiKey: String) -> AmapWeatherResponse
    ): AmapWeatherResponse {
        // Because trimming comes first, an adcode made only of spaces fails here, before any
        // request is sent.
        val code = adCode.trim()
        if (code.isBlank()) throw IllegalArgumentException("$cityName：")

        val key = "YOUR_AMAP_WEB_KEY".trim()
        if (key.isBlank() || key == "xxxxxxx") throw IllegalStateException("")

        val resp = fetch(code, key)

        // 业务层失败直接抛出
        if (!resp.isSuccess()) {
            throw IllegalStateException(
                "$cityName${resp.status}, infocode=${resp.infocode}, info=${resp.info}"
            )
        }

        // 关键字段完整性检查：分别校验，失败直接抛异常
        if (isLive && (resp.lives.isNullOrEmpty())) {
            throw IllegalStateException("$cityName：请求失败：lives 为空，可能原因：城市编码无效或接口字段变更")
        }

        // Only the first forecast entry is checked, and a null forecasts list or null casts counts
        // as empty.
        if (!isLive && (resp.forecasts?.firstOrNull()?.casts ?: emptyList()).isEmpty()) {
            throw IllegalStateException("$cityName：请求失败：casts 为空，可能原因：城市编码无效或接口字段变更")
        }

        return resp
    }
}
