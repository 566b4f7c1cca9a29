/*
 * Models an Amap weather reply parsed with Gson, where the forecasts list is read from either the
 * "forecasts" or the "forecast" key.
 */
package com.caldano.zscll.data.bean

import com.google.gson.annotations.SerializedName

// Amap 天气响应（所有字段默认 null，适配 JSON 中缺字段）
data class AmapWeatherResponse(
    val status: String? = null,           // "1" 表示成功
    val count: String? = null,
    val info: String? = null,
    val infocode: String? = null,

    val lives: List<AmapLiveWeather>? = null,

    // 有时返回为单个 forecast，有时为数组 forecasts，两者都尝试支持
    @SerializedName(value = "forecasts", alternate = ["forecast"])
    val forecasts: List<AmapForecastWeather>? = null
) {
    /**
     * True only when status is "1" and infocode is "10000"; if either is null or different, the
     * result is false.
     */
    fun isSuccess(): Boolean = (status == "1" && infocode == "10000")
}
