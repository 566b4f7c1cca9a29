/*
 * Looks up which bus lines serve a station and the route of a single line, and keeps the results
 * in in-memory maps for later lookups. queryLineList cleans the station and city names, fetches
 * candidate lines from the remote API, then runs RouteMatchSearch on the IO dispatcher, handing it
 * this repository. fetchLineInfo searches Amap by line name and stores a snapshot under several
 * keys, which findCachedLine reads back. Nothing in this class writes stationCache; findStopDetail
 * only reads it. The arrival helpers turn a Data record's travel-time and remaining-stop text into
 * minutes or a display string.
 */
package com.caldano.zscll.module.home

import com.amap.api.services.busline.BusLineQuery
import com.caldano.zscll.data.bean.Data
import com.caldano.zscll.data.net.ApiService
import com.caldano.zscll.data.net.RetrofitClient
import com.caldano.zscll.data.net.queryYujnBusLineList
import com.caldano.zscll.module.home.model.HomeRealtimeApiMode
import app.util.CityNames
import com.garvevia.base.base.BaseApp
import subway.BusLineInfo
import subway.StationInfo as BusStation
import subway.HomeLineRouteSnapshot
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Line snapshots are cached by raw line name, normalized name and normalized number, and by city
 * and normalized name for fetchLineInfo, as a line's route differs per city. Station
 * results use the normalized station name as key. The maps are concurrent because suspend callers
 * may touch them from different threads.
 */
class HomeRealtimeRepository {
    private val apiService = RetrofitClient.createService(ApiService::class.java, "https://api.yujn.cn/api/")
    /**
     * Built on the first fetchLineInfo call, with the application context.
     */
    private val amapSearcher by lazy { BusLineInfoAmapSearcher(BaseApp.application) }
    private val lineIdCache = ConcurrentHashMap<String, HomeLineRouteSnapshot>()
    private val lineNameCache = ConcurrentHashMap<String, HomeLineRouteSnapshot>()
    private val lineNumCache = ConcurrentHashMap<String, HomeLineRouteSnapshot>()
    /**
     * Keyed by normalized station name; each record carries a lineName, a lineNum and the snapshot
     * that findStopDetail returns.
     */
    val stationCache = ConcurrentHashMap<String, List<PrimaryRouteRecord>>()

    suspend fun queryByMode(
        mode: HomeRealtimeApiMode,
        cityName: String,
        station: BusStation,
        isSubway: Boolean
    ): Pair<HomeRealtimeApiMode, List<BusLineInfo>> {
        return when (mode) {
            // Every mode calls queryLinesOrEmpty with the same arguments, with isSubway going into
            // allowDatabaseFallback.
            HomeRealtimeApiMode.PRIMARY -> queryLinesOrEmpty(cityName, station, isSubway, true)
            HomeRealtimeApiMode.AMAP -> queryLinesOrEmpty(cityName, station, isSubway, true)
            HomeRealtimeApiMode.BACKUP -> queryLinesOrEmpty(cityName, station, isSubway, true)
        }
    }

    suspend fun queryLinesOrEmpty(
        cityName: String,
        station: BusStation,
        allowDatabaseFallback: Boolean,
        allowPrimaryRealtime: Boolean
    ): Pair<HomeRealtimeApiMode, List<BusLineInfo>> {
        // Any exception becomes an empty list, so a failed request looks the same to callers as a
        // station with no lines; the result is always tagged PRIMARY.
        val routes = runCatching {
            queryLineList(cityName, station, allowPrimaryRealtime)
        }.getOrDefault(emptyList())
        if (allowDatabaseFallback) routes.isEmpty()
        return HomeRealtimeApiMode.PRIMARY to routes
    }

    suspend fun queryLineList(cityName: String, station: BusStation, queryRealtime: Boolean): List<BusLineInfo> {
        val stationName = normalizeStationName(station.name)
        // A name that is blank after cleaning, or an empty API reply, returns before any thread
        // switch.
        if (stationName.isEmpty()) return emptyList()
        // If stripping the suffix leaves nothing, the raw city name is used as the key.
        val cityKey = CityNames.stripCitySuffix(cityName).ifBlank { cityName }
        val lines = queryYujnBusLineList(apiService, cityKey, stationName)
        if (lines.isEmpty()) return emptyList()
        // The match runs on the IO dispatcher and receives this repository, so it can reach its
        // public helpers and caches.
        return withContext(Dispatchers.IO) { RouteMatchSearch(lines, this@HomeRealtimeRepository, stationName, queryRealtime, cityKey).search() }
    }

    suspend fun fetchLineInfo(cityName: String, lineName: String): HomeLineRouteSnapshot? {
        val key = normalizeLineName(lineName)
        // For example, "1路（A-B）" in city C gives the key "C/1".
        val cityLineKey = "$cityName/$key"
        // A cache hit for the same city returns before any Amap search is made.
        if (key.isNotBlank()) lineNameCache[cityLineKey]?.let { return it }
        val snapshot = runCatching {
            val lines = amapSearcher.queryLinesBy(keyword = lineName, city = cityName, searchType = BusLineQuery.SearchType.BY_LINE_NAME)
            val line = BusLineInfoAmapSearcher.matchBusLine(list = lines, lineId = "", lineName = lineName)
            val stations = ArrayList(BusLineInfoAmapSearcher.getStationNames(line))
            val points = BusLineInfoAmapSearcher.getRoutePoints(line)
            // A snapshot needs at least one station or one point. An empty result or any exception
            // gives null, which is not cached, so the next call searches Amap again.
            if (stations.isEmpty() && points.isEmpty()) null else HomeLineRouteSnapshot(stations, points)
        }.getOrNull()
        // The snapshot is stored under the raw name, the bare normalized name, the city key and
        // the number key, so findCachedLine can hit it whichever of these it is given.
        if (snapshot != null) {
            if (lineName.isNotBlank()) lineIdCache[lineName] = snapshot
            if (key.isNotBlank()) lineNameCache[key] = snapshot
            if (key.isNotBlank()) lineNameCache[cityLineKey] = snapshot
            val numberKey = normalizeLineName(lineName)
            if (numberKey.isNotBlank()) lineNumCache[numberKey] = snapshot
        }
        return snapshot
    }

    /** Estimated minutes until arrival; falls back to two minutes per remaining stop. */
    fun parseArrivalMinutes(primary: Data): Int {
        val timeText = primary.travelTime
        if (!timeText.isNullOrBlank()) {
            // For example, "1小时5分" gives 60 + 5 = 65; "8分钟" gives 8, because only "分" has to
            // match.
            val hours = Regex("""(\d+)\s*小时""").find(timeText)?.groupValues?.getOrNull(1)?.toIntOrNull() ?: 0
            val mins = Regex("""(\d+)\s*分""").find(timeText)?.groupValues?.getOrNull(1)?.toIntOrNull() ?: 0
            val total = hours * 60 + mins
            // A total of zero falls through to the stop count.
            if (total > 0) return total
        }
        val stops = parseStopsAway(primary.surplus)
        if (stops != null) return stops * 2
        // With no usable text, the result is larger than any real estimate.
        return Int.MAX_VALUE
    }

    fun formatArrivalText(primary: Data?, wuTipuZhandian: String): String {
        if (primary == null) return "实时信息暂缺"
        val t = primary.travelTime.ifBlank { "时间未知" }
        val s = primary.surplus.ifBlank { "站点未知" }
        return when {
            // The extra text is appended only when it is not blank.
            wuTipuZhandian.isBlank() -> "$t $s"
            else -> "$t $s $wuTipuZhandian"
        }
    }

    fun findCachedLine(lineId: String, lineName: String, lineNum: String): HomeLineRouteSnapshot? {
        // Checks id, then normalized name, then normalized number; the first hit wins.
        if (lineId.isNotBlank()) lineIdCache[lineId]?.let { return it }
        normalizeLineName(lineName).takeIf { it.isNotBlank() }?.let { key -> lineNameCache[key]?.let { return it } }
        normalizeLineName(lineNum).takeIf { it.isNotBlank() }?.let { key -> lineNumCache[key]?.let { return it } }
        return null
    }

    fun findStopDetail(stationName: String, lineName: String, lineNum: String): HomeLineRouteSnapshot? {
        val key = normalizeStationName(stationName)
        if (key.isBlank()) return null
        val direct = stationCache[key].orEmpty()
        // Otherwise a substring match in either direction is used, e.g. key "人民广场" matches
        // "人民广场东"; map iteration order picks the entry, not insertion order.
        val routes = if (direct.isNotEmpty()) direct else stationCache.entries.firstOrNull { key.contains(it.key) || it.key.contains(key) }?.value.orEmpty()
        if (routes.isEmpty()) return null
        val nameKey = normalizeLineName(lineName)
        // A name match beats a number match, which beats the first route in the list.
        if (nameKey.isNotBlank()) routes.firstOrNull { normalizeLineName(it.lineName) == nameKey }?.let { return it.snapshot }
        val numKey = normalizeLineName(lineNum)
        if (numKey.isNotBlank()) routes.firstOrNull { normalizeLineName(it.lineNum) == numKey }?.let { return it.snapshot }
        return routes.firstOrNull()?.snapshot
    }

    /** Reduces a line name to a comparable key, e.g. "1路（A-B）" -> "1". */
    fun normalizeLineName(value: String): String = value.trim().replace("（", "(").substringBefore("(").replace(" ", "").removeSuffix("公交").removeSuffix("路").lowercase()

    /** Strips bus/subway station markers from a station name. */
    private fun normalizeStationName(value: String): String = value.trim()
        .replace("(公交站)", "")
        .replace("（公交站）", "")
        .replace("(地铁站)", "")
        .replace("（地铁站）", "")
        .replace("(地铁)", "")
        .replace("（地铁）", "")
        .removeSuffix("公交站")
        .removeSuffix("地铁站")
        .trim()

    fun parseStopsAway(text: String?): Int? {
        if (text.isNullOrBlank()) return null
        // "即将到站" counts as zero stops; otherwise the first run of digits is used, e.g. "还有3站"
        // gives 3, and text without digits gives null.
        if ("即将到站" in text) return 0
        return Regex("""(\d+)""").find(text)?.groupValues?.getOrNull(1)?.toIntOrNull()
    }
}
