/*
 * Looks up bus lines through the AMap services SDK and picks the best match from what comes back.
 * Both searchLines and findBusLine try each city variant from buildQueryVariants and then an empty
 * city, and every lookup goes through queryLinesBy off the main thread. findBusLine searches by id
 * first, then by the name without its bracket suffix, then queries each candidate id. The
 * companion's helpers normalize names, choose matches and read station names or coordinates from
 * the chosen BusLineItem.
 */
package com.caldano.zscll.module.home

import android.content.Context
import com.amap.api.services.busline.BusLineItem
import com.amap.api.services.busline.BusLineQuery
import com.amap.api.services.busline.BusLineSearch
import com.amap.api.services.busline.BusStationItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import subway.LatLng2

class BusLineInfoAmapSearcher(context: Context) {
    val appContext: Context = context.applicationContext

    suspend fun searchLines(
        keyword: String,
        name: String,
        city: String
    ): List<BusLineItem> {
        val key = keyword.trim()
        if (key.isEmpty()) return emptyList()
        // buildQueryVariants never returns blanks, so the appended empty city always survives and
        // is queried last as the fallback.
        val queries = (buildQueryVariants(name, city) + "").distinct()

        val all = mutableListOf<BusLineItem>()
        for (q in queries) {
            // Every variant is queried by line id and all results are kept, so the same line can
            // come back once per variant.
            val results = queryLinesBy(key, q, BusLineQuery.SearchType.BY_LINE_ID)
            if (results.isNotEmpty()) all.addAll(results)
        }
        // Drop duplicates by id, name and both terminal stations
        val seen = HashSet<String>()
        val out = ArrayList<BusLineItem>()
        for (x in all) {
            val id = x.busLineId ?: ""
            val name2 = x.busLineName ?: ""
            val o = x.originatingStation ?: ""
            val t = x.terminalStation ?: ""
            // Null fields become empty, e.g. id "X" with no name gives "X--A-B"; seen.add returns
            // false on a repeat, so the first occurrence in query order is kept.
            val k = "$id-$name2-$o-$t"
            if (seen.add(k)) out.add(x)
        }
        return out
    }

    suspend fun findBusLine(
        targetId: String,
        targetName: String,
        name: String,
        city: String
    ): BusLineItem? {
        val queries = (buildQueryVariants(name, city) + "").distinct()

        val id = targetId.trim()
        // A blank id skips straight to the name search.
        if (id.isNotEmpty()) {
            for (q in queries) {
                val results = queryLinesBy(id, q, BusLineQuery.SearchType.BY_LINE_ID)
                val matched = matchBusLine(results, id, targetName)
                if (matched != null) return matched
            }
        }

        // A name "X(Y)" becomes "X"; a name that is only brackets is kept whole.
        val base = stripBracketSuffix(targetName).trim()
        if (base.isEmpty()) return null

        // First line found by name, used when no line with stations turns up
        var lastResolved: BusLineItem? = null
        for (q in queries) {
            val results = queryLinesBy(base, q, BusLineQuery.SearchType.BY_LINE_NAME)
            val resolved = matchBusLine(results, "", base)
            if (lastResolved == null && resolved != null) lastResolved = resolved
            // A match carrying stations is returned at once; otherwise the same line is re-queried
            // by its id under the same city.
            if (resolved?.busStations.orEmpty().isNotEmpty()) return resolved

            val resolvedId = resolved?.busLineId ?: ""
            if (resolvedId.isNotEmpty()) {
                val byId = queryLinesBy(resolvedId, q, BusLineQuery.SearchType.BY_LINE_ID)
                val matched = matchBusLine(byId, resolvedId, base)
                if (matched != null) return matched
            }

            // Up to ten distinct ids from the name results are tried; since matchBusLine falls
            // back to the first item, any non-empty id result is returned.
            val candidateIds =
                results.asSequence()
                    .mapNotNull { it.busLineId }
                    .distinct()
                    .take(10)
                    .toList()
            for (cid in candidateIds) {
                if (cid == resolvedId) continue
                val byId = queryLinesBy(cid, q, BusLineQuery.SearchType.BY_LINE_ID)
                val matched = matchBusLine(byId, cid, base)
                if (matched != null) return matched
            }
        }

        // Reached only when no id query returned anything; null if the name search also found
        // nothing.
        return lastResolved
    }

    suspend fun queryLinesBy(
        keyword: String,
        city: String,
        searchType: BusLineQuery.SearchType
    ): List<BusLineItem> {
        val k = keyword.trim()
        if (k.isEmpty()) return emptyList()
        // searchBusLine is the synchronous SDK call, so it runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            val query = BusLineQuery(k, searchType, city)
            // Only the first page of up to 20 lines is read; a null result becomes an empty list.
            query.pageSize = 20
            BusLineSearch(appContext, query).searchBusLine()?.busLines.orEmpty()
        }
    }

    companion object {
        fun stripBracketSuffix(raw: String): String {
            // Cuts at the first full-width or ASCII opening bracket; if nothing is left, e.g.
            // "(A)", the whole trimmed input is returned.
            val noPar = raw.substringBefore("（").substringBefore("(").trim()
            return noPar.ifEmpty { raw.trim() }
        }

        /**
         * List order is query order; trimming, dropping blanks and distinct mean name and city
         * both "A" give just ["A"].
         */
        fun buildQueryVariants(name: String, city: String): List<String> {
            return listOf(
                name,
                city,
                name.removeSuffix("市"),
                city.take(6)
            )
                .asSequence()
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .distinct()
                .toList()
        }

        fun normalizeLineName(raw: String): String {
            // Gives the space- and case-insensitive form that matchBusLine compares.
            return stripBracketSuffix(raw)
                .replace(" ", "")
                .replace("（", "(")
                .lowercase()
        }

        fun simplifyLineName(raw: String): String {
            val noPar = stripBracketSuffix(raw)
            return noPar
                .removeSuffix("公交")
                .removeSuffix("路")
                .replace(" ", "")
        }

        /**
         * Tries id, then exact normalized name, then containment, then the first item, so a
         * non-empty list never yields null.
         */
        fun matchBusLine(list: List<BusLineItem>, lineId: String, lineName: String): BusLineItem? {
            if (list.isEmpty()) return null

            // A blank lineId disables this step, which is how name-only callers pass "".
            val byId = list.firstOrNull { (it.busLineId.orEmpty()) == lineId && lineId.isNotBlank() }
            if (byId != null) return byId

            val target = normalizeLineName(lineName)
            val exact = list.firstOrNull { normalizeLineName(it.busLineName.orEmpty()) == target }
            if (exact != null) return exact

            // An empty target is contained in every name, so it picks the first item.
            return list.firstOrNull { normalizeLineName(it.busLineName.orEmpty()).contains(target) }
                ?: list.firstOrNull()
        }

        fun getStationNames(item: BusLineItem?): List<String> {
            return item?.busStations.orEmpty()
                .mapNotNull { it.busStationName?.trim() }
                .filter { it.isNotEmpty() }
        }

        fun getRoutePoints(item: BusLineItem?): List<LatLng2> {
            if (item == null) return emptyList()
            val route = item.directionsCoordinates.orEmpty().map {
                LatLng2(it.latitude, it.longitude)
            }.take(800)
            if (route.isNotEmpty()) return route
            // No route shape: fall back to the station positions
            return item.busStations.orEmpty().mapNotNull { st ->
                st.latLonPoint?.let {
                    val lat = it.latitude
                    val lon = it.longitude
                    LatLng2(lat, lon)
                }
            }.take(800)
        }

        fun normalizeStationName(raw: String): String {
            // Drops the station-type tags in both bracket widths before trimming and lowercasing.
            return raw
                .replace("(公交站)", "")
                .replace("（公交站）", "")
                .replace("(地铁站)", "")
                .replace("（地铁站）", "")
                .replace("(地铁)", "")
                .replace("（地铁）", "")
                .trim()
                .lowercase()
        }

        /**
         * Same tiered fallback as matchBusLine without the id step, so a non-empty list always
         * yields a station.
         */
        fun matchBusStation(stationName: String, stationsList: List<BusStationItem>): BusStationItem? {
            if (stationsList.isEmpty()) return null
            val target = normalizeStationName(stationName)
            
            val exact = stationsList.firstOrNull { normalizeStationName(it.busStationName.orEmpty()) == target }
            if (exact != null) return exact
            
            return stationsList.firstOrNull { normalizeStationName(it.busStationName.orEmpty()).contains(target) }
                ?: stationsList.firstOrNull()
        }
    }
}
