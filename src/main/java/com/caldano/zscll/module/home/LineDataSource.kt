/*
 * Looks up bus line details for a search item and returns the one that best matches it.
 * `searchBusLine` strips the title into a keyword and builds up to four city candidates. It
 * searches those cities by name until one returns lines, scores every converted result, then
 * queries at most one line id for details and keeps any result that scores strictly higher.
 * `toBusLineResult` turns raw JSON-backed items into the detail model, using helper extensions
 * that tolerate null, array or text-wrapped numbers. The only shared state is the searcher and a
 * lazily built city code resolver.
 */
package com.caldano.zscll.module.home

import com.caldano.zscll.module.home.AmapCityCodeResolver.Companion.addIfNotBlank
import com.caldano.zscll.module.home.model.BusSearchItem
import com.garvevia.base.base.BaseApp
import com.google.gson.JsonElement
import java.util.Locale
import subway.BusLineInfoStationPoint
import subway.LatLng2

class LineDataSource {
    val searcher = BusLineInfoAmapWebSearcher()
    /**
     * Lazy, so the resolver is only built the first time `resolveCityCandidates` runs.
     */
    val cityCodeResolver by lazy { AmapCityCodeResolver(BaseApp.application) }

    suspend fun searchBusLine(item: BusSearchItem, cityName: String, adCode: String): BusLineInfoWebLineDetail? {
        // Drops any bracketed suffix, so "10路(火车站)" becomes "10路"; a blank keyword means nothing
        // can be searched.
        val keyword = stripStationSuffix(item.title)
        if (keyword.isBlank()) return null

        val cityCandidates = resolveCityCandidates(item, cityName, adCode)
        if (cityCandidates.isEmpty()) return null
        val candidateLines = searchByLineNameWithCities(keyword, cityCandidates)
        if (candidateLines.isEmpty()) return null

        // 候选线路 id：优先使用 item.lineId，其次取模糊搜索结果的 id，只取第一个
        val seed = listOf(item.lineId)
        val fetchedIds = candidateLines.mapNotNull { it.id }
        // `item.lineId` is placed first, so a known id wins; `take(1)` limits this to one detail
        // lookup, and a blank `lineId` falls through to the first fetched id.
        val candidateLineIds = (seed + fetchedIds)
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .distinct()
            .take(1)

        // 先在模糊搜索结果中按得分选出最佳线路
        var best: BusLineInfoWebLineDetail? = null
        // Scores are never negative, so the first candidate is always taken; ties keep the earlier
        // line because the comparison is strict.
        var bestScore = Int.MIN_VALUE
        candidateLines.forEach { lineItem ->
            val result = lineItem.toBusLineResult()
            val score = scoreLine(result, item)
            if (score > bestScore) {
                best = result
                bestScore = score
            }
        }

        // 再按候选线路 id 查询线路详情，得分更高时替换
        candidateLineIds.forEach { lineId ->
            val lineResponse = searcher.searchLineById(lineId, "all")
            // A rate-limited lookup skips this id, leaving the best name-search result in place.
            if (lineResponse.isQpsLimited) return@forEach
            lineResponse.lines.forEach { lineItem ->
                val result = lineItem.toBusLineResult()
                val score = scoreLine(result, item)
                if (score > bestScore) {
                    best = result
                    bestScore = score
                }
            }
        }

        // Non-null whenever `candidateLines` was non-empty, since the first pass always assigns
        // `best`.
        return best
    }

    fun scoreLine(line: BusLineInfoWebLineDetail, item: BusSearchItem): Int {
        var score = 0
        val targetName = normalizeLineName(item.title)
        val lineName = normalizeLineName(line.lineName)
        if (targetName.isNotBlank() && (lineName == targetName || lineName.contains(targetName) || targetName.contains(lineName))) {
            score += 3
        }

        val busStart = normalizeStopName(item.startStation)
        val busEnd = normalizeStopName(item.endStation)
        val lineStart = normalizeStopName(line.startStop)
        val lineEnd = normalizeStopName(line.endStop)
        if (busStart.isNotBlank() &&
            (lineStart == busStart || lineStart.contains(busStart) || busStart.contains(lineStart))
        ) {
            score += 2
        }
        if (busEnd.isNotBlank() &&
            (lineEnd == busEnd || lineEnd.contains(busEnd) || busEnd.contains(lineEnd))
        ) {
            score += 2
        }

        val target = normalizeStopName(item.stationName)
        if (target.isNotBlank() && line.stationNames.any {
                val normalized = normalizeStopName(it)
                normalized == target || normalized.contains(target) || target.contains(normalized)
            }
        ) {
            score += 3
        }
        if (line.stationPoints.isNotEmpty()) score += 2
        if (line.routePoints.size >= 2) score += 2
        if (line.startTime.isNotBlank()) score++
        if (line.endTime.isNotBlank()) score++
        if (line.distanceKm > 0) score++
        if (line.totalPrice > 0 || line.basicPrice > 0) score++
        return score
    }

    /**
     * 按城市候选依次查询公交线路，避免跨城误命中同名线路；遇到 QPS 限流后不再继续查询。
     */
    private suspend fun searchByLineNameWithCities(
        keyword: String,
        cityCandidates: List<String>
    ): List<AmapWebBusLineItem> {
        // `forEach` cannot break, so the guard skips the remaining cities once one returns lines
        // or the service reports a QPS limit.
        var selectedLines: List<AmapWebBusLineItem> = emptyList()
        var qpsLimited = false
        cityCandidates.forEach { city ->
            if (selectedLines.isEmpty() && !qpsLimited) {
                val response = searcher.searchLineByName(
                    keyword = keyword,
                    city = city,
                    offset = 1,
                    page = 1,
                    extensions = "base"
                )
                if (response.isQpsLimited) {
                    qpsLimited = true
                } else if (response.lines.isNotEmpty()) {
                    selectedLines = response.lines
                }
            }
        }
        return selectedLines
    }

    private fun resolveCityCandidates(
        item: BusSearchItem,
        cityName: String,
        adCode: String,
    ): List<String> {
        // The inputs are checked in this order, and the linked set keeps that order while dropping
        // duplicates.
        val raw = listOf(cityName, adCode, item.cityCode)
        val candidates = linkedSetOf<String>()
        raw.forEach { source ->
            val input = source.trim()
            if (input.isBlank()) return@forEach
            candidates.addIfNotBlank(input)
            // Also adds the name without its trailing "市", so "杭州市" yields both "杭州市" and "杭州".
            candidates.addIfNotBlank(input.removeSuffix("市"))
            // Mapped name, adCode and cityCode are only added when the resolver recognises the
            // input.
            val mapped = cityCodeResolver.resolveCity(input) ?: return@forEach
            candidates.addIfNotBlank(mapped.cityName)
            candidates.addIfNotBlank(mapped.cityName.removeSuffix("市"))
            candidates.addIfNotBlank(mapped.adCode)
            candidates.addIfNotBlank(mapped.cityCode)
        }
        // "全国" goes last, and `take(4)` drops it whenever four earlier candidates exist; one city
        // name plus its mapped codes already fills four slots.
        candidates.addIfNotBlank("全国")
        return candidates.take(4)
    }

    fun stripStationSuffix(title: String): String {
        val withoutParen = title
            .substringBefore("(")
            .substringBefore("（")
            .trim()
        // When the title starts with a bracket, the prefix is blank, so the whole trimmed title is
        // kept.
        return withoutParen.ifBlank { title.trim() }
    }

    /**
     * Strips the suffix, spaces and case, so "K 10路(东站)" becomes "k10路".
     */
    fun normalizeLineName(lineName: String): String {
        val name = stripStationSuffix(lineName)
        return name
            .replace(" ", "")
            .lowercase(Locale.ROOT)
    }

    /**
     * The bracketed suffixes are removed before the bare "站", otherwise "(公交站)" would be left as
     * "(公交)"; every "站" is then removed, and both sides of each comparison are normalised the same
     * way.
     */
    fun normalizeStopName(name: String): String {
        val n = name
            .replace("(公交站)", "")
            .replace("（公交站）", "")
            .replace("(地铁站)", "")
            .replace("（地铁站）", "")
            .replace("(地铁)", "")
            .replace("（地铁）", "")
            .replace("站", "")
            .trim()
        return n.lowercase(Locale.ROOT)
    }

    fun AmapWebBusLineItem.toBusLineResult(): BusLineInfoWebLineDetail {
        // The polyline is a ";"-separated list of "lng,lat" pairs; invalid pairs are dropped and
        // at most 2000 points are kept.
        val routePoints = polyline
            ?.takeIf { it.isNotBlank() }
            ?.split(";")
            .orEmpty()
            .mapNotNull { parseLatLng(it) }
            .take(2000)
        val normalizedStops = busStops.orEmpty()
            .mapNotNull { stop ->
                val name = stop.name.getJsonString().trim()
                if (name.isEmpty()) null
                else BusStopEntry(
                    name = name,
                    sequence = stop.sequence.getJsonString().toIntOrNull() ?: Int.MAX_VALUE,
                    mapPoint = parseLatLng(stop.location?.getJsonString())
                )
            }
            .sortedBy { it.sequence }

        val stationNames = normalizedStops.map { it.name }
        val stationsWithPoint = normalizedStops
            .mapNotNull { stop ->  // mapNotNull 忽略没有经纬度的站点
                val point = stop.mapPoint
                if (point != null) {
                    BusLineInfoStationPoint(
                        latitude = point.latitude,
                        longitude = point.longitude,
                        stationName = stop.name
                    )
                } else {
                    null
                }
            }

        val startStop = startStop.getJsonString().trim()
        val endStop = endStop.getJsonString().trim()
        // When there are no named stops, the start and end stops stand in; `distinct` collapses
        // identical names to one entry, which then fails the two-station check below.
        val fallbackStops = listOf(startStop, endStop)
            .filter { it.isNotEmpty() }
            .distinct()
        val finalStations = stationNames.ifEmpty { fallbackStops }
        // When no stop has coordinates, two points are built from the first and last route points
        // and labelled with the first and last station names.
        val finalStationPoints = if (stationsWithPoint.isEmpty() && routePoints.size >= 2 && finalStations.size >= 2) {
            listOf(
                BusLineInfoStationPoint(routePoints.first().latitude, routePoints.first().longitude, finalStations.first()),
                BusLineInfoStationPoint(routePoints.last().latitude, routePoints.last().longitude, finalStations.last()),
            )
        } else {
            stationsWithPoint
        }

        // 线路类型为数组时以 "|" 拼接
        val lineType = type
        return BusLineInfoWebLineDetail(
            lineId = id.orEmpty(),
            lineName = stripStationSuffix(name.orEmpty()),
            lineType = when {
                lineType == null || lineType.isJsonNull -> ""
                lineType.isJsonPrimitive -> lineType.asString
                // An array of types is joined with "|".
                lineType.isJsonArray -> lineType.asJsonArray.joinToString("|") { it.asString }
                else -> lineType.toString()
            },
            cityCode = cityCode.getJsonString(),
            startStop = startStop,
            endStop = endStop,
            startTime = startTime.getJsonString(),
            endTime = endTime.getJsonString(),
            distanceKm = distance.getJsonDouble(),
            basicPrice = basicPrice.getJsonDouble(),
            totalPrice = totalPrice.getJsonDouble(),
            routePoints = routePoints,
            stationPoints = finalStationPoints,
            stationNames = finalStations,
        )
    }

    fun JsonElement?.getJsonString(): String {
        return when {
            this == null || isJsonNull -> ""
            isJsonPrimitive -> asString
            // An array yields its first element, read recursively; an object yields its JSON text.
            isJsonArray -> asJsonArray.firstOrNull()?.getJsonString().orEmpty()
            else -> toString()
        }
    }

    fun JsonElement?.getJsonDouble(): Double {
        val value = getJsonString()
        if (value.isBlank()) return 0.0
        // "12.5公里" fails the plain parse, so the regex pulls out 12.5; a value with no digits
        // gives 0.0.
        return value.toDoubleOrNull()
            ?: Regex("""-?\d+(\.\d+)?""").find(value)?.value?.toDoubleOrNull()
            ?: 0.0
    }

    fun parseLatLng(value: String?): LatLng2? {
        if (value.isNullOrBlank()) return null
        // Expects "lng,lat", so "120.1,30.2" gives latitude 30.2 and longitude 120.1; coordinates
        // outside the valid ranges return null.
        val parts = value.split(",")
        if (parts.size < 2) return null
        val lng = parts[0].trim().toDoubleOrNull() ?: return null
        val lat = parts[1].trim().toDoubleOrNull() ?: return null
        if (lat !in -90.0..90.0 || lng !in -180.0..180.0) return null
        return LatLng2(lat, lng)
    }
}
