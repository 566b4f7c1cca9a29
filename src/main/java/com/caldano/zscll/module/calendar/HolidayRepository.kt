/*
 * Downloads holiday data as raw text through AppApi and parses it with Gson. If a request throws
 * or its body does not parse, it moves on to the next endpoint. The order is the current-year HTTP
 * endpoint, then the year endpoint, then the year HTTP endpoint, and the result is null when all
 * three fail. The lazy headers and queryParams are shared by every request.
 */
package com.caldano.zscll.module.calendar

import com.caldano.zscll.data.net.AppApi
import com.caldano.zscll.data.net.TimorHolidayResponse
import com.google.gson.Gson

class HolidayRepository(val api: AppApi) {
    private val gson: Gson by lazy { Gson() }
    /**
     * Each map is built on first use and then reused for all later calls.
     */
    val headers: Map<String, String> by lazy(RequestInfoSupplier(this, 0))
    val queryParams: Map<String, String> by lazy(RequestInfoSupplier(this, 1))

    suspend fun fetchHolidaysWithFallback(year: Int): TimorHolidayResponse? {
        return runCatching { api.getCurrentYearHolidayRawHttp(headers, queryParams).string() }
            .getOrNull()
            ?.let(::parseHolidayResponse)
            ?: fetchHolidayByYear(year)
    }

    suspend fun fetchHolidayByYear(year: Int): TimorHolidayResponse? {
        return runCatching { api.getHolidayByYearRaw(year, headers, queryParams).string() }
            .getOrNull()
            ?.let(::parseHolidayResponse)
            ?: runCatching { api.getHolidayByYearRawHttp(year, headers, queryParams).string() }
                .getOrNull()
                ?.let(::parseHolidayResponse)
    }

    fun parseHolidayResponse(rawText: String): TimorHolidayResponse? {
        if (rawText.isBlank()) return null
        val trimmed = rawText.trim()
        // Cuts the first balanced JSON object out of the raw text, preferring the one holding "code".
        val json = when {
            // Text that already starts with '{' and ends with '}' goes to Gson unchanged.
            trimmed.startsWith("{") && trimmed.endsWith("}") -> trimmed
            else -> {
                // For abc{"code":0}xyz the start is the '{' nearest before "code"; without a
                // "code" key the first '{' is used.
                val start = trimmed.indexOf("\"code\"").let { codeIndex ->
                    if (codeIndex >= 0) trimmed.lastIndexOf('{', codeIndex) else trimmed.indexOf('{')
                }
                if (start < 0) {
                    null
                } else {
                    var depth = 0
                    var end = -1
                    // Depth counts braces so nested objects stay inside; end is the brace that
                    // brings depth back to zero.
                    for (index in start until trimmed.length) {
                        when (trimmed[index]) {
                            '{' -> depth++
                            '}' -> {
                                depth--
                                if (depth == 0) {
                                    end = index
                                    break
                                }
                            }
                        }
                    }
                    // An unclosed object leaves end at -1, so null is returned and nothing is
                    // parsed.
                    if (end > start) trimmed.substring(start, end + 1) else null
                }
            }
        } ?: return null
        return runCatching {
            gson.fromJson(json, TimorHolidayResponse::class.java)
        }.getOrNull()
    }
}
