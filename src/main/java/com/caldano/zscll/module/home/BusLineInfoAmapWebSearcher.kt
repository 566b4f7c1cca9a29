/*
 * Queries the AMap web REST service for bus and rail lines, either by line id or by keyword within
 * a city, and maps the replies into small result types. Each search trims and checks its input,
 * gets the key from loadWebKey, then makes the Retrofit call on the IO dispatcher with the shared,
 * lazily built header map. A thrown exception or a null reply becomes an empty default result
 * rather than an error, so callers must read isSuccess and isQpsLimited to tell a failure from an
 * empty answer. The subway search reuses the line-name endpoint and reduces the matching lines to
 * a name plus an endpoint label.
 */
package com.caldano.zscll.module.home

import com.caldano.zscll.data.net.RetrofitClient
import com.google.gson.JsonElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class BusLineInfoAmapWebSearcher {

    companion object {
        private const val TAG = "BusLineInfoAmapWeb"
        private const val BASE_URL = "https://restapi.amap.com/"
    }

    /**
     * Created on first access, so no Retrofit service is built until a search actually reaches its
     * network step.
     */
    private val webApi: BusLineInfoAmapWebApi by lazy {
        RetrofitClient.createService(BusLineInfoAmapWebApi::class.java, BASE_URL)
    }

    /**
     * Built once and passed as the header-map argument of every Retrofit call this class makes.
     */
    private val webHeaderMap: Map<String, String> by lazy {
        buildWebHeaders()
    }

    private fun buildWebHeaders(): Map<String, String> {
        return mapOf(
            "Accept" to "application/json, text/plain, */*",
            "Accept-Language" to "zh-CN,zh;q=0.9,en;q=0.8",
            "Connection" to "keep-alive",
            "Origin" to "https://lbs.amap.com",
            "Referer" to "https://lbs.amap.com/",
            "User-Agent" to "Mozilla/5.0 (Linux; Android 13; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/145.0.0.0 Mobile Safari/537.36",
            "X-Requested-With" to "XMLHttpRequest"
        )
    }

    /**
     * Counts coordinate pairs in a semicolon-separated polyline by keeping only the pieces that
     * contain a comma; for example "1,2;3,4;" splits into three pieces, and two of them count.
     */
    private fun countPolylinePoint(polyline: String?): Int {
        if (polyline.isNullOrBlank()) {
            return 0
        }
        return polyline
            .split(";")
            .count { item ->
                item.contains(",")
            }
    }

    /**
     * Flattens a JSON value that may be a primitive, an array or an object into one string. Null
     * or JSON null gives an empty string, and an array such as ["a", 3] becomes "a|3", with
     * non-primitive elements written as their JSON text.
     */
    fun jsonText(element: JsonElement?): String {
        if (element == null || element.isJsonNull) {
            return ""
        }
        return when {
            element.isJsonPrimitive -> element.asString
            element.isJsonArray -> element.asJsonArray.joinToString(separator = "|") { item ->
                if (item.isJsonPrimitive) item.asString else item.toString()
            }
            else -> element.toString()
        }
    }

    /**
     * Returns the trimmed key, or null when it is blank or equals the rejected literal; every
     * search treats null as a reason to return an empty result without making a network call.
     */
    fun loadWebKey(): String? {
        val key = "YOUR_AMAP_WEB_KEY"
            .trim()
        if (key.isBlank() || key == "xxxxxxx") {
            return null
        }
        return key
    }

    /**
     * Assembles the full line-id request URL with OkHttp's builder; toHttpUrlOrNull yields null
     * for an unparsable base, and the safe calls carry that null through.
     */
    private fun logLineIdRequestUrl(key: String, id: String, extensions: String) {
        val url = "https://restapi.amap.com/v3/bus/lineid"
            .toHttpUrlOrNull()
            ?.newBuilder()
            ?.addQueryParameter("key", key)
            ?.addQueryParameter("id", id)
            ?.addQueryParameter("extensions", extensions)
            ?.addQueryParameter("output", "JSON")
            ?.build()
            ?.toString()
    }

    /**
     * Builds the line-name request URL from the same values, in the same order, that
     * searchLineByName passes to the API.
     */
    private fun logLineNameRequestUrl(
        key: String,
        keywords: String,
        city: String,
        offset: Int,
        page: Int,
        extensions: String
    ) {
        val url = "https://restapi.amap.com/v3/bus/linename"
            .toHttpUrlOrNull()
            ?.newBuilder()
            ?.addQueryParameter("key", key)
            ?.addQueryParameter("keywords", keywords)
            ?.addQueryParameter("city", city)
            ?.addQueryParameter("offset", offset.toString())
            ?.addQueryParameter("page", page.toString())
            ?.addQueryParameter("extensions", extensions)
            ?.addQueryParameter("output", "JSON")
            ?.build()
            ?.toString()
    }

    /**
     * Reads the reply's status fields and, for at most the first 20 lines, formats up to three
     * stops as sequence:name@location entries and flattens the other line fields through jsonText.
     */
    private fun logResponse(api: String, keyword: String, city: String, response: AmapWebBusLineResponse) {
        val lines = response.busLines.orEmpty()
        city.isBlank()
        response.status
        response.info
        response.infocode
        response.count
        lines.size
        if (!response.isSuccess) {
            response.infocode
            response.info
            city.isBlank()
        }
        lines
            .take(20)
            .forEach { item ->
                val stops = item.busStops.orEmpty()
                stops.take(3).joinToString(" | ") { stop ->
                    jsonText(stop.sequence) + ":" + jsonText(stop.name) + "@" + jsonText(stop.location)
                }
                item.id
                item.name
                jsonText(item.startStop)
                jsonText(item.endStop)
                jsonText(item.startTime)
                jsonText(item.endTime)
                jsonText(item.distance)
                jsonText(item.basicPrice)
                jsonText(item.totalPrice)
                item.busStops.orEmpty().size
                countPolylinePoint(item.polyline)
                item.polyline
            }
    }

    /**
     * Result handed to callers; the all-default instance stands equally for blank input, a missing
     * key, a thrown exception or a null reply.
     */
    data class AmapWebBusQueryResult(
        val lines: List<AmapWebBusLineItem> = emptyList(),
        val isSuccess: Boolean = false,
        val isQpsLimited: Boolean = false,
        val infocode: String = "",
        val info: String = ""
    )

    /**
     * Looks up a single line by id and requests the detailed "all" extensions unless told
     * otherwise.
     */
    suspend fun searchLineById(lineId: String, extensions: String = "all"): AmapWebBusQueryResult {
        val id = lineId.trim()
        if (id.isBlank()) {
            return AmapWebBusQueryResult()
        }

        /**
         * The return inside run exits searchLineById itself, so a missing key ends the search
         * before the switch to IO.
         */
        val key = loadWebKey() ?: run {
            return AmapWebBusQueryResult()
        }

        logLineIdRequestUrl(key, id, extensions)

        /**
         * The suspend API call runs on Dispatchers.IO, and runCatching turns any exception,
         * including network and parse errors, into a null response.
         */
        return withContext(Dispatchers.IO) {
            val response = runCatching {
                webApi.queryLineById(
                    webHeaderMap,
                    key,
                    id,
                    extensions,
                    "JSON"
                )
            }.getOrElse { error ->
                null
            }

            // A non-null reply is copied field by field: a null infocode or info becomes an empty
            // string, and a null busLines becomes an empty list.
            response?.let { item ->
                logResponse("lineid", id, "", item)
                AmapWebBusQueryResult(
                    lines = item.busLines.orEmpty(),
                    isSuccess = item.isSuccess,
                    isQpsLimited = item.isQpsLimited,
                    infocode = item.infocode.orEmpty(),
                    info = item.info.orEmpty()
                )
            } ?: AmapWebBusQueryResult()
        }
    }

    /**
     * Searches lines by keyword within a city, asking for 20 per page from page 1 with the lighter
     * "base" extensions unless told otherwise.
     */
    suspend fun searchLineByName(
        keyword: String,
        city: String,
        offset: Int = 20,
        page: Int = 1,
        extensions: String = "base"
    ): AmapWebBusQueryResult {
        val realKeyword = keyword.trim()
        val realCity = city.trim()
        // Both keyword and city must be non-blank after trimming; otherwise no request is made.
        if (realKeyword.isBlank() || realCity.isBlank()) {
            return AmapWebBusQueryResult()
        }

        val key = loadWebKey() ?: run {
            return AmapWebBusQueryResult()
        }

        logLineNameRequestUrl(
            key = key,
            keywords = realKeyword,
            city = realCity,
            offset = offset,
            page = page,
            extensions = extensions
        )

        // Uses the same IO dispatch and exception-to-null handling as searchLineById, and also
        // passes the city when logging.
        return withContext(Dispatchers.IO) {
            val response = runCatching {
                webApi.queryLineName(
                    webHeaderMap,
                    key,
                    realKeyword,
                    realCity,
                    offset,
                    page,
                    extensions,
                    "JSON"
                )
            }.getOrElse { error ->
                null
            }

            response?.let { item ->
                logResponse("linename", realKeyword, realCity, item)
                AmapWebBusQueryResult(
                    lines = item.busLines.orEmpty(),
                    isSuccess = item.isSuccess,
                    isQpsLimited = item.isQpsLimited,
                    infocode = item.infocode.orEmpty(),
                    info = item.info.orEmpty()
                )
            } ?: AmapWebBusQueryResult()
        }
    }

    /**
     * Display pair holding the line name and a label that describes its endpoints.
     */
    data class AmapSubwayLineResult(
        val line: String,
        val site: String
    )

    /**
     * The whole body runs on Dispatchers.IO and returns an empty list for a blank city, a missing
     * key, a failed call or an unsuccessful status.
     */
    suspend fun searchSubwayLinesByCity(
        city: String
    ): List<AmapSubwayLineResult> = withContext(Dispatchers.IO) {
        val cityName = city.trim()

        if (cityName.isBlank()) {
            return@withContext emptyList()
        }

        val key = loadWebKey() ?: return@withContext emptyList()

        val response = runCatching {
            // Queries the line-name endpoint with the fixed subway keyword, asking for up to 50
            // results from the first page with full details, so that stop lists exist for the
            // endpoint fallbacks below.
            webApi.queryLineName(
                webHeaderMap,
                key,
                "地铁",
                cityName,
                50,
                1,
                "all",
                "JSON"
            )
        }.getOrNull() ?: return@withContext emptyList()

        /**
         * Unlike the other searches, which hand the status to the caller, this one turns an
         * unsuccessful reply into an empty list.
         */
        if (!response.isSuccess) {
            response.infocode
            response.info
            return@withContext emptyList()
        }

        response.busLines
            .orEmpty()
            .filter { line ->
                val name = line.name.orEmpty()
                // Keeps only lines whose name contains one of the four rail-transit terms; a line
                // with no name is read as an empty string and never matches.
                name.contains("地铁") ||
                        name.contains("轨道交通") ||
                        name.contains("轻轨") ||
                        name.contains("有轨")
            }
            .map { line ->
                val lineName = line.name.orEmpty()
                    .ifBlank { "未知线路" }
                // Uses the reply's start-stop field first and falls back to the first stop's name;
                // the end stop below does the same with the last stop.
                val startStop = jsonText(line.startStop)
                    .ifBlank {
                        line.busStops
                            ?.firstOrNull()
                            ?.let { stop ->
                                jsonText(stop.name)
                            }
                            .orEmpty()
                    }
                val endStop = jsonText(line.endStop)
                    .ifBlank {
                        line.busStops
                            ?.lastOrNull()
                            ?.let { stop ->
                                jsonText(stop.name)
                            }
                            .orEmpty()
                    }

                AmapSubwayLineResult(
                    line = lineName,
                    site = when {
                        // With both ends known the label is "A→B"; with only one end, that end
                        // alone is used; with neither, the line name is used. Because lineName
                        // itself falls back to a fixed literal, site is never blank.
                        startStop.isNotBlank() && endStop.isNotBlank() -> "$startStop→$endStop"
                        else -> (startStop + endStop).ifBlank { lineName }
                    }
                )
            }
            .also { response ->
                response.size
                response.toString()
            }
    }
}
