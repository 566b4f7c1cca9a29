/*
 * Gson model of one bus line in a line-search response, with an optional list of stops. Many
 * fields are typed JsonElement, which accepts any JSON type, so readers must check the element's
 * kind before converting it. Every property defaults to null, so keys missing from the response
 * leave it null.
 */
package com.caldano.zscll.module.home

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class AmapWebBusLineItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: JsonElement? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("polyline") val polyline: String? = null,
    @SerializedName("citycode") val cityCode: JsonElement? = null,
    @SerializedName("start_stop") val startStop: JsonElement? = null,
    @SerializedName("end_stop") val endStop: JsonElement? = null,
    @SerializedName("start_time") val startTime: JsonElement? = null,
    @SerializedName("end_time") val endTime: JsonElement? = null,
    @SerializedName("distance") val distance: JsonElement? = null,
    @SerializedName("basic_price") val basicPrice: JsonElement? = null,
    @SerializedName("total_price") val totalPrice: JsonElement? = null,
    @SerializedName("busstops") val busStops: List<AmapWebBusStopItem>? = null,
)
