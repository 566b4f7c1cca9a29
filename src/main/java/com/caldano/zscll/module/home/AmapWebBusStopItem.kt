/*
 * Holds one bus stop parsed by Gson, keeping id, name, location and sequence as raw JsonElements,
 * each null when absent.
 */
package com.caldano.zscll.module.home

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class AmapWebBusStopItem(
    @SerializedName("id") val id: JsonElement? = null,
    @SerializedName("name") val name: JsonElement? = null,
    @SerializedName("location") val location: JsonElement? = null,
    @SerializedName("sequence") val sequence: JsonElement? = null
)
