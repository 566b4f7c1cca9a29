/*
 * Gson model of a bus line search response: status fields plus an optional list of
 * AmapWebBusLineItem.
 */
package com.caldano.zscll.module.home

import com.google.gson.annotations.SerializedName

data class AmapWebBusLineResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("info") val info: String? = null,
    @SerializedName("infocode") val infocode: String? = null,
    @SerializedName("count") val count: String? = null,
    @SerializedName("buslines") val busLines: List<AmapWebBusLineItem>? = null,
) {
    /**
     * Success requires both status "1" and infocode "10000"; either value alone is not enough.
     */
    val isSuccess: Boolean
        get() = status == "1" && infocode == "10000"

    /**
     * This flag checks only infocode and ignores status.
     */
    val isQpsLimited: Boolean
        get() = infocode == "10021"
}
