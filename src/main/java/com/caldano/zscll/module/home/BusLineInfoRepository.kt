/*
 * Builds the page data for a bus line screen and for a bus station screen. For a line, queryRoute
 * first tries the local data source. Otherwise it searches the map service by line name and ranks
 * the results through pickBestLine, using scoreLine and scoreMatch. Gaps in stops and route
 * geometry are filled from routeCache, and the realtime texts come from a routeCache query keyed
 * by the current station. For a station, loadStationDetail searches stations by keyword and
 * matches up to 12 passing lines against cached realtime lines through findMatchingLine. Companion
 * helpers format times, distances and prices, and place the current stop by normalized station
 * name.
 */
package com.caldano.zscll.module.home

import android.content.Context
import com.amap.api.services.busline.BusLineItem
import com.amap.api.services.busline.BusLineQuery
import com.caldano.zscll.module.home.model.BusSearchItem
import com.caldano.zscll.module.home.model.HomeRealtimeApiMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import subway.BusLineInfo
import subway.BusLineInfoPageData
import subway.BusLineInfoStationPoint
import subway.LatLng2
import subway.StationInfo
import java.text.SimpleDateFormat
import java.util.Locale

/** 线路详情页数据仓库 (公交线路、站点位置) */
internal class BusLineInfoRepository(context: Context) {

    /**
     * Map-service search helper. queryRoute, loadStationDetail, loadLineIdsForStation,
     * loadFirstLineDetail and pickBestLine all go through it.
     */
    private val searcher = BusLineInfoAmapSearcher(context)
    /**
     * Local line source. loadLocalRoute checks it first, and a hit skips every online search in
     * queryRoute.
     */
    private val lineDataSource = LineDataSource()
    /**
     * Shared realtime and detail cache. Both page builders read realtime lines from it and fall
     * back to its stored routePoints and stationNames when the searched line lacks them.
     */
    val routeCache = HomeRealtimeRepository()


    // ========== 公有方法（供外部使用） ==========

    /** 查询公交线路详情 */
    suspend fun queryRoute(item: BusSearchItem, city: String, adcode: String): BusLineInfoPageData? {
        // A local hit returns at once, so nothing below runs for lines the local source knows.
        loadLocalRoute(item, city, adcode)?.let { return it }

        val searchLines = searcher.queryLinesBy(item.title, city, BusLineQuery.SearchType.BY_LINE_NAME)
        // matchedLine is the search result picked by line id and title. It is used again below as
        // the fallback whenever matchedDetail is null.
        val matchedLine = BusLineInfoAmapSearcher.matchBusLine(searchLines, item.lineId, item.title)
        // The user's station anchors the station lookup, and the start station is used when no
        // station name was given.
        val anchorStation = item.stationName.ifBlank { item.startStation }
        // These are ids of same-named lines passing the anchor station. pickBestLine tries them
        // before the other ids.
        val stationLineIds = loadLineIdsForStation(anchorStation, item.title, city)

        // matchedDetail is the best-scoring line detail. It takes priority over bestDetail for
        // name, id, ends, times, distance and price.
        val matchedDetail = pickBestLine(searchLines, item, matchedLine, city, adcode, stationLineIds)

        // Candidates are the detail, then the matched line, then all raw search results. Because
        // distinctBy keeps the first of each key, the detail wins over later duplicates.
        val candidates = listOfNotNull(matchedDetail, matchedLine) + searchLines
        // 无线路ID时以 名称-起点-终点 作为去重键
        val uniqueCandidates = candidates.distinctBy { c ->
            c.busLineId?.takeIf(String::isNotBlank)
                ?: "${c.busLineName ?: ""}-${c.originatingStation ?: ""}-${c.terminalStation ?: ""}"
        }
        // Names are compared without bracket suffix, spaces or case, so "12路" and "12 路(夜)" can
        // compare equal, depending on what stripBracketSuffix removes.
        val targetName = BusLineInfoAmapSearcher.stripBracketSuffix(item.title).replace(" ", "").lowercase()

        val sameNameCandidates = uniqueCandidates.filter { c ->
            val cName = BusLineInfoAmapSearcher.stripBracketSuffix(c.busLineName ?: "")
                .replace(" ", "").lowercase()
            // The match succeeds on equality or containment in either direction. A candidate whose
            // name strips to blank also passes, because any string contains the empty string.
            cName == targetName || cName.contains(targetName) || targetName.contains(cName)
        }
        // 没有同名线路时退回到未去重的全部候选
        val filteredCandidates = sameNameCandidates.ifEmpty { candidates }

        // bestDetail is the same-name candidate with the most filled-in fields per scoreLine. On a
        // tie, maxByOrNull keeps the first, which favours matchedDetail.
        val bestDetail = filteredCandidates.maxByOrNull(::scoreLine)

        // The displayed name prefers the detail's name, then the best candidate's name, then the
        // title the user tapped.
        val routeName = (matchedDetail?.busLineName)?.takeIf(String::isNotBlank)
            ?: (bestDetail?.busLineName)?.takeIf(String::isNotBlank)
            ?: item.title
        val strippedRouteName = BusLineInfoAmapSearcher.stripBracketSuffix(routeName)

        // The id falls back to the item's own id, then to the stripped name. This means routeId is
        // never blank unless the name is blank too.
        val routeId = matchedDetail?.busLineId?.takeIf(String::isNotBlank)
            ?: item.lineId.takeIf(String::isNotBlank)
            ?: strippedRouteName

        // The short line number comes from the simplified route name, then the item's lineNum,
        // then the stripped name itself.
        val routeNum = BusLineInfoAmapSearcher.simplifyLineName(strippedRouteName)
            .ifBlank { BusLineInfoAmapSearcher.simplifyLineName(item.lineNum) }
            .ifBlank { strippedRouteName }

        // The origin takes the first non-blank of: the detail's first stop, the best candidate's
        // first stop, the item's start station, the item's station.
        val origin = (matchedDetail?.originatingStation ?: "")
            .ifBlank { bestDetail?.originatingStation ?: "" }
            .ifBlank { item.startStation.ifBlank { item.stationName } }

        // The current station drives both the realtime query and the stop marker. When the item
        // has no station, it falls back to the origin and then to the line name.
        val currentStation = item.stationName
            .ifBlank { origin }
            .ifBlank { strippedRouteName }

        // The destination always ends up non-blank because of the final literal placeholder.
        val destination = (matchedDetail?.terminalStation ?: "")
            .ifBlank { bestDetail?.terminalStation ?: "" }
            .ifBlank { item.endStation }
            .ifBlank { "终点站未知" }

        // Geometry and stop names come only from matchedDetail or matchedLine, never from
        // bestDetail.
        val routePoints = BusLineInfoAmapSearcher.getRoutePoints(matchedDetail ?: matchedLine)

        val stationNames = BusLineInfoAmapSearcher.getStationNames(matchedDetail ?: matchedLine)

        // This realtime lookup passes allowDatabaseFallback = false, so only current data feeds the
        // status texts.
        val cachedLine = loadCachedLines(city, adcode, currentStation, routeId, strippedRouteName, routeNum)

        // Cached detail is looked up by this line's id, name and number first.
        var cachedDetail = routeCache.findCachedLine(routeId, strippedRouteName, routeNum)
        // If that misses, the lookup is retried with the identity of the realtime line found at
        // the station, which may use a different id or name.
        if (cachedDetail == null && cachedLine != null) {
            cachedDetail = routeCache.findCachedLine(cachedLine.lineId, cachedLine.lineName, cachedLine.lineNum)
        }
        // The last resort looks up by station, so a line cached only as a stop detail is still
        // found.
        if (cachedDetail == null) {
            cachedDetail = routeCache.findStopDetail(currentStation, strippedRouteName, routeNum)
        }

        // Example: one searched point and forty cached points gives the cached forty. One searched
        // point and no cache keeps the single point. No searched points gives whatever the cache
        // holds, even zero or one point.
        val finalRoutePoints = when {
            routePoints.size < 2 && (cachedDetail?.routePoints.orEmpty().size >= 2)
            -> cachedDetail?.routePoints.orEmpty()
            routePoints.isEmpty() -> cachedDetail?.routePoints.orEmpty()
            else -> routePoints
        }
        // Station names are taken whole from one source: the searched line if it has any, else the
        // cache.
        val finalStationNames = stationNames.ifEmpty { cachedDetail?.stationNames.orEmpty() }

        // Stop markers need coordinates per stop. The line's own stations are preferred, else
        // names and points are paired by index.
        val stops = buildStopList(matchedDetail ?: matchedLine, finalStationNames, finalRoutePoints)
        // The marker for the current station. It may fall back to the first stop or the first
        // route point, so it is null only when both lists are empty.
        val currentStop = findStopLocation(matchedDetail ?: matchedLine, stops, currentStation, finalRoutePoints, finalStationNames)

        // The page always shows exactly one line. The realtime fields use placeholders when no
        // realtime line matched.
        val lines = listOf(
            BusLineInfo(
                lineName = strippedRouteName,
                lineNum = routeNum,
                destination = destination,
                nextStationText = cachedLine?.nextStationText ?: "实时信息暂缺",
                statusText = cachedLine?.statusText ?: "请切换站点查看",
                lineId = routeId,
                startStop = origin,
                currentStop = currentStation,
                sourceMode = cachedLine?.sourceMode ?: HomeRealtimeApiMode.PRIMARY
            )
        )

        // Times, distance and prices each take the detail's value first and the best candidate's
        // value when the detail is null.
        val firstBusTime = matchedDetail?.firstBusTime ?: bestDetail?.firstBusTime
        val lastBusTime = matchedDetail?.lastBusTime ?: bestDetail?.lastBusTime
        val startTimeText = formatTime(firstBusTime)
        val endTimeText = formatTime(lastBusTime)
        // isDetail = false makes formatDistance treat values above 100 as metres, e.g. 12500
        // becomes "全程12.5公里".
        val distanceText = formatDistance(isDetail = false, distance = (matchedDetail?.distance ?: bestDetail?.distance)?.toDouble() ?: 0.0)
        val totalPrice = (matchedDetail?.totalPrice ?: bestDetail?.totalPrice)?.toDouble() ?: 0.0
        val basicPrice = (matchedDetail?.basicPrice ?: bestDetail?.basicPrice)?.toDouble() ?: 0.0
        // The total price wins over the basic price. Zero or missing prices give "票价未知", e.g.
        // total 0 and basic 2 gives "票价2.0元".
        val priceText = when {
            totalPrice > 0.0 -> String.format(Locale.CHINA, "票价%.1f元", totalPrice)
            basicPrice > 0.0 -> String.format(Locale.CHINA, "票价%.1f元", basicPrice)
            else -> "票价未知"
        }
        val routeRange = "${origin.ifBlank { "起点未知" }} -> ${destination.ifBlank { "终点未知" }}"
        val timeText = "首${startTimeText} 末${endTimeText}  $distanceText  $priceText"
        // The preview shows at most the first 10 stop names joined by arrows. With no names, a
        // placeholder is shown instead.
        val routeDescription = finalStationNames.take(10).joinToString("  >  ").ifBlank { "暂无站点轨迹信息" }

        return BusLineInfoPageData(
            pageTitle = strippedRouteName,
            summaryTitle = routeRange,
            summarySubTitle = timeText,
            stationName = currentStation,
            stationSubTitle = "当前站点",
            lineSectionTitle = "实时公交",
            routeStationPreview = routeDescription,
            routeStationNames = finalStationNames,
            routeStationPoints = stops,
            routePoints = finalRoutePoints,
            stationPoint = currentStop,
            lineList = lines
        )
    }

    /** 查询站点途经线路 */
    suspend fun loadStationDetail(item: BusSearchItem, city: String, adcode: String): BusLineInfoPageData? {
        // A blank title skips the station search entirely, which leaves matchedStation null and
        // the title as the page title.
        val keyword = item.title.trim()
        val stationDetails = if (keyword.isEmpty()) emptyList() else withContext(Dispatchers.IO) {
            searcher.queryBusStations(keyword, city)
        }
        val matchedStation = BusLineInfoAmapSearcher.matchBusStation(item.title, stationDetails)
        val stationTitle = matchedStation?.busStationName?.ifBlank { item.title } ?: item.title
        // The coordinate is null when no station matched. It then feeds both the marker and the
        // realtime query as 0.0.
        val stationCoordinate = matchedStation?.latLonPoint?.let { LatLng2(it.latitude, it.longitude) }

        // Unlike loadCachedLines, this query allows the database fallback and sends real
        // coordinates. Any failure is turned into an empty list.
        val cachedLines = runCatching {
            routeCache.queryLinesOrEmpty(
                cityName = city,
                station = StationInfo(stationTitle, latitude = stationCoordinate?.latitude ?: 0.0, longitude = stationCoordinate?.longitude ?: 0.0, distance = 0, distanceText = "0米", cityCode = adcode),
                allowDatabaseFallback = true,
                allowPrimaryRealtime = true
            ).second
        }.getOrDefault(emptyList())

        // At most 12 passing lines are built, in the order the search returned them.
        val stationLines = (matchedStation?.busLineItems ?: emptyList()).take(12)
        // Each searched line is joined to a cached realtime line by id, then stripped name, then
        // simplified name, then number. With no match it gets placeholders.
        val lines = stationLines
            .map { line ->
                val lineName = line.busLineName?.ifBlank { "未知线路" } ?: "未知线路"
                val strippedName = BusLineInfoAmapSearcher.stripBracketSuffix(lineName)
                val lineId = line.busLineId?.ifBlank { strippedName } ?: strippedName
                val lineNum = BusLineInfoAmapSearcher.simplifyLineName(strippedName).ifBlank { strippedName }
                val cached = findMatchingLine(lineId, strippedName, lineNum, cachedLines)
                BusLineInfo(
                    lineName = strippedName,
                    lineNum = lineNum,
                    destination = line.terminalStation?.ifBlank { "终点站未知" } ?: "终点站未知",
                    nextStationText = cached?.nextStationText ?: "实时信息暂缺",
                    statusText = cached?.statusText ?: "请稍后刷新",
                    lineId = lineId,
                    startStop = line.originatingStation ?: "",
                    currentStop = stationTitle,
                    sourceMode = cached?.sourceMode ?: HomeRealtimeApiMode.PRIMARY
                )
            }

        // Cached lines are shown only when the station search gave none. They are relabelled to
        // this station and capped at 12 as well.
        val displayLines = lines.ifEmpty { cachedLines.map { it.copy(currentStop = stationTitle) }.take(12) }
        // Geometry comes from the first searched line alone. With no searched lines it is empty
        // and only the cache can supply points.
        val routePoints = loadFirstLineDetail(stationLines, city)
        // The sequence stops at the first displayed line that has a cached detail, so later lines
        // are never looked up.
        val cachedDetail = displayLines.asSequence()
            .mapNotNull { routeCache.findCachedLine(it.lineId, it.lineName, it.lineNum) }
            .firstOrNull()
        // The same point fallback as in queryRoute, applied to the first line's geometry.
        val finalRoutePoints = when {
            routePoints.size < 2 && (cachedDetail?.routePoints.orEmpty().size >= 2)
            -> cachedDetail?.routePoints.orEmpty()
            routePoints.isEmpty() -> cachedDetail?.routePoints.orEmpty()
            else -> routePoints
        }
        // Station names come only from the cache, so the preview shows the hint text whenever the
        // cache has none.
        val finalStationNames = cachedDetail?.stationNames.orEmpty()
        val description = finalStationNames.take(10).joinToString("  >  ").ifBlank { "点击线路可查看详情，点击爱心可加入我的关注" }

        // routeStationPoints is always empty here, so the page has no stop markers, only the
        // station coordinate.
        return BusLineInfoPageData(
            pageTitle = stationTitle,
            summaryTitle = stationTitle,
            summarySubTitle = "共${displayLines.size}条线路经过",
            stationName = stationTitle,
            stationSubTitle = "站点实时公交",
            lineSectionTitle = "途径路线",
            routeStationPreview = description,
            routeStationNames = finalStationNames,
            routeStationPoints = emptyList(),
            routePoints = finalRoutePoints,
            stationPoint = stationCoordinate,
            lineList = displayLines
        )
    }

    /** Whether a line of the list is one the user follows. */
    fun isCollectedLineList(lines: List<BusLineInfo>): Boolean = lines.any { it.isCollected }

    // ========== 私有辅助方法（供内部使用） ==========

    private suspend fun loadLocalRoute(item: BusSearchItem, city: String, adcode: String): BusLineInfoPageData? {
        // A null from the local source ends this function, and queryRoute then goes on to the
        // online search.
        val route = lineDataSource.searchBusLine(item, city, adcode) ?: return null
        val routeTitle = route.lineName.ifBlank { item.title }
        val routeStrippedTitle = BusLineInfoAmapSearcher.stripBracketSuffix(routeTitle)
        // The id falls back to the item's id and then to the stripped title.
        val routeId = route.lineId.ifBlank { item.lineId.ifBlank { routeStrippedTitle } }
        val routeNum = BusLineInfoAmapSearcher.simplifyLineName(routeStrippedTitle)
            .ifBlank { BusLineInfoAmapSearcher.simplifyLineName(item.lineNum) }
            .ifBlank { routeStrippedTitle }
        val origin = route.startStop.ifBlank { item.startStation.ifBlank { item.stationName } }
        val destination = route.endStop.ifBlank { item.endStation.ifBlank { "终点站未知" } }
        val currentStation = item.stationName.ifBlank { origin }.ifBlank { routeStrippedTitle }
        // The realtime line and the cached detail are resolved exactly as in queryRoute, keyed by
        // the same current station.
        val cachedLine = loadCachedLines(city, adcode, currentStation, routeId, routeStrippedTitle, routeNum)

        var cachedDetail = routeCache.findCachedLine(routeId, routeStrippedTitle, routeNum)
        if (cachedDetail == null && cachedLine != null) {
            cachedDetail = routeCache.findCachedLine(cachedLine.lineId, cachedLine.lineName, cachedLine.lineNum)
        }
        if (cachedDetail == null) {
            cachedDetail = routeCache.findStopDetail(currentStation, routeStrippedTitle, routeNum)
        }

        // The local route's points are preferred. The cache is used only when there are fewer than
        // 2 points, with the same rules as queryRoute.
        val finalRoutePoints = when {
            route.routePoints.size < 2 && (cachedDetail?.routePoints.orEmpty().size >= 2)
            -> cachedDetail?.routePoints.orEmpty()
            route.routePoints.isEmpty() -> cachedDetail?.routePoints.orEmpty()
            else -> route.routePoints
        }
        val finalStationNames = route.stationNames.ifEmpty { cachedDetail?.stationNames.orEmpty() }
        // Stored stop points win. Otherwise the names and points are paired by index, with null as
        // the route, so only equal-length lists produce stops.
        val stops = route.stationPoints.ifEmpty { buildStopList(null, finalStationNames, finalRoutePoints) }
        val currentStop = findStopLocation(null, stops, currentStation, finalRoutePoints, finalStationNames)
        val line = BusLineInfo(
            lineName = routeStrippedTitle,
            lineNum = routeNum,
            destination = destination,
            nextStationText = cachedLine?.nextStationText ?: "实时信息暂缺",
            statusText = cachedLine?.statusText ?: "请切换站点查看",
            lineId = routeId,
            startStop = origin,
            currentStop = currentStation,
            sourceMode = cachedLine?.sourceMode ?: HomeRealtimeApiMode.PRIMARY
        )

        val startTimeText = formatTime(route.startTime)
        val endTimeText = formatTime(route.endTime)
        // isDetail = true: the local distance is already in kilometres, so 12.5 prints "全程12.5公里"
        // without any division.
        val distanceText = formatDistance(isDetail = true, distance = route.distanceKm.toDouble())
        val priceText = when {
            route.totalPrice > 0.0 -> String.format(Locale.CHINA, "票价%.1f元", route.totalPrice)
            route.basicPrice > 0.0 -> String.format(Locale.CHINA, "票价%.1f元", route.basicPrice)
            else -> "票价未知"
        }
        val routeRange = "${origin.ifBlank { "起点未知" }} -> ${destination.ifBlank { "终点未知" }}"
        val timeText = "首${startTimeText} 末${endTimeText}  $distanceText  $priceText"
        val routeDescription = finalStationNames.take(10).joinToString("  >  ").ifBlank { "暂无站点轨迹信息" }

        return BusLineInfoPageData(
            pageTitle = routeStrippedTitle,
            summaryTitle = routeRange,
            summarySubTitle = timeText,
            stationName = currentStation,
            stationSubTitle = "当前站点",
            lineSectionTitle = "实时公交",
            routeStationPreview = routeDescription,
            routeStationNames = finalStationNames,
            routeStationPoints = stops,
            routePoints = finalRoutePoints,
            stationPoint = currentStop,
            lineList = listOf(line)
        )
    }

    /**
     * Only the first line is fetched, with an empty adcode. The result is converted to points, so
     * a failed lookup yields whatever getRoutePoints returns for it.
     */
    private suspend fun loadFirstLineDetail(lines: List<BusLineItem>, city: String): List<LatLng2> {
        val first = lines.firstOrNull() ?: return emptyList()
        val title = BusLineInfoAmapSearcher.stripBracketSuffix(first.busLineName ?: "")
        return BusLineInfoAmapSearcher.getRoutePoints(searcher.findBusLine(first.busLineId ?: "", title, city, ""))
    }

    /**
     * The station is sent with zero coordinates and the database fallback disabled. Any exception
     * gives an empty list, and so a null result.
     */
    private suspend fun loadCachedLines(city: String, adcode: String, station: String, lineId: String, lineName: String, lineNum: String): BusLineInfo? {
        val lines = runCatching {
            routeCache.queryLinesOrEmpty(
                cityName = city,
                station = StationInfo(station, latitude = 0.0, longitude = 0.0, distance = 0, distanceText = "0米", cityCode = adcode),
                allowDatabaseFallback = false,
                allowPrimaryRealtime = true
            ).second
        }.getOrDefault(emptyList())
        // Null when nothing at the station matches by id, name or number.
        return findMatchingLine(lineId, lineName, lineNum, lines)
    }
    private suspend fun loadLineIdsForStation(station: String, lineName: String, city: String): List<String> {
        // A blank station returns early, with no search made.
        val trimmedStation = station.trim().ifBlank { return emptyList() }
        val stations = trimmedStation.trim().let { keyword ->
            if (keyword.isEmpty()) emptyList()
            else withContext(Dispatchers.IO) {
                searcher.queryBusStations(keyword, city)
            }
        }
        val matchedStation = BusLineInfoAmapSearcher.matchBusStation(trimmedStation, stations)
        // The same name normalization and two-way containment as in queryRoute's candidate filter.
        val targetLine = BusLineInfoAmapSearcher.stripBracketSuffix(lineName).replace(" ", "").lowercase()
        // Only lines of the best-matching station are kept. Their ids are trimmed, deduplicated
        // and capped at 10, in search order.
        val candidates = (matchedStation?.busLineItems.orEmpty())
            .filter { line ->
                val name = BusLineInfoAmapSearcher.stripBracketSuffix(line.busLineName ?: "").replace(" ", "").lowercase()
                name == targetLine || name.contains(targetLine) || targetLine.contains(name)
            }
            .mapNotNull { it.busLineId?.trim()?.takeIf(String::isNotEmpty) }
            .distinct()
            .take(10)
        return candidates
    }

    /**
     * Tries four keys in order, and the first tier with a hit wins: the exact id when both ids are
     * non-blank, then the stripped name, then the simplified name, then the simplified line
     * number. Returns null on an empty list.
     */
    private fun findMatchingLine(
        lineId: String,
        strippedName: String,
        simplifiedNum: String,
        lines: List<BusLineInfo>
    ): BusLineInfo? {
        lines.firstOrNull {
            it.lineId.isNotBlank() && lineId.isNotBlank() && it.lineId == lineId
        }?.let { return it }
        val strippedLineName = BusLineInfoAmapSearcher.stripBracketSuffix(strippedName)
        lines.firstOrNull {
            BusLineInfoAmapSearcher.stripBracketSuffix(it.lineName) == strippedLineName
        }?.let { return it }
        val simplifiedName = BusLineInfoAmapSearcher.simplifyLineName(strippedName)
        lines.firstOrNull {
            BusLineInfoAmapSearcher.simplifyLineName(it.lineName) == simplifiedName
        }?.let { return it }
        val simplifiedLineNum = BusLineInfoAmapSearcher.simplifyLineName(simplifiedNum)
        // The last tier compares numbers, so "12" can match a cached line whose name differs but
        // whose lineNum simplifies to the same text.
        return lines.firstOrNull {
            BusLineInfoAmapSearcher.simplifyLineName(it.lineNum) == simplifiedLineNum
        }
    }

    /**
     * Picks the most complete line detail. The searcher's direct lookup comes first, then per-id
     * queries, and it stops early once a result is good enough.
     */
    private suspend fun pickBestLine(
        routeLines: List<BusLineItem>,
        item: BusSearchItem,
        matchedLine: BusLineItem?,
        city: String,
        adcode: String,
        stationLineIds: List<String>
    ): BusLineItem? {
        // The matched line's id and name are used, with the item's id and title when those are
        // blank.
        val matchedId = (matchedLine?.busLineId ?: "").ifBlank { item.lineId }
        val matchedName = (matchedLine?.busLineName ?: "").ifBlank { item.title }
        // If the direct lookup finds nothing, the raw matched line is used, and its score may be
        // lower.
        var best = searcher.findBusLine(matchedId, matchedName, city, adcode) ?: matchedLine
        // A score of -1 means nothing found, so any id result with score 0 or more replaces it.
        var bestScore = best?.let { scoreLine(it) } ?: -1
        // Score 6 or more with stations is accepted, e.g. first and last times plus a stop list
        // scores 6.
        if (bestScore >= 6 && (best?.busStations.orEmpty()).isNotEmpty()) return best

        // Ids are tried in this order: station ids first, then the item's, then the matched
        // line's, then all search ids. After dedup at most 15 queries are made.
        val candidateIds = (
            stationLineIds +
            listOfNotNull(
                item.lineId.takeIf(String::isNotBlank),
                matchedLine?.busLineId?.takeIf(String::isNotBlank)
            ) +
            routeLines.asSequence().mapNotNull { it.busLineId?.takeIf(String::isNotBlank) }.toList()
        ).distinct().take(15)

        for (lineId in candidateIds) {
            // Each id is queried with the city, or with the adcode when the city is blank. The
            // results are collected into found.
            val found = BusLineSearchCoroutine2(BusLineQuery.SearchType.BY_LINE_ID, lineId, city.ifBlank { adcode }, 20, searcher).invokeSuspend()
            if (found.isNotEmpty()) {
                // Within one id's results, completeness and closeness to the item are added
                // together, so a well-matched but sparse line can still win.
                val detailed = found.maxByOrNull { scoreLine(it) + scoreMatch(it, item) } ?: found.first()
                val score = scoreLine(detailed) + scoreMatch(detailed, item)
                // Only a strictly higher score replaces the current best, so on a tie the earlier
                // id keeps its place.
                if (best == null || score > bestScore) {
                    best = detailed
                    bestScore = score
                }
                // Stops early at 8 or more with stations, e.g. times (4), stops (2) and a name
                // match (2). Later ids are not queried.
                if (detailed.busStations.orEmpty().size > 0 && score >= 8) return detailed
            }
        }
        // If no id reached the threshold, the highest-scoring result seen is returned, which may
        // still be the direct lookup.
        return best
    }

    /**
     * Measures how well a line fits what the user tapped: name 2, start 2, end 2 and station on
     * the route 3, for at most 9.
     */
    private fun scoreMatch(line: BusLineItem, item: BusSearchItem): Int {
        val targetName = BusLineInfoAmapSearcher.stripBracketSuffix(item.title)
            .replace(" ", "").lowercase()
        val lineName = BusLineInfoAmapSearcher.stripBracketSuffix(line.busLineName ?: "")
            .replace(" ", "").lowercase()
        var score = 0
        // Two-way containment lets "12" match "12路", and a blank target matches every line.
        if (lineName == targetName || lineName.contains(targetName) || targetName.contains(lineName)) score += 2
        val targetStart = item.startStation.normalizeStationName()
        val targetEnd = item.endStation.normalizeStationName()
        val lineStart = line.originatingStation.orEmpty().normalizeStationName()
        val lineEnd = line.terminalStation.orEmpty().normalizeStationName()
        // A blank start or end on the item adds nothing. A blank line-side name still matches,
        // since every string contains "".
        if (targetStart.isNotBlank() && (lineStart == targetStart || lineStart.contains(targetStart) || targetStart.contains(lineStart))) score += 2
        if (targetEnd.isNotBlank() && (lineEnd == targetEnd || lineEnd.contains(targetEnd) || targetEnd.contains(lineEnd))) score += 2
        // Each stop name is normalized the same way, so "东门站（公交站）" and "东门" count as a hit.
        val targetStation = item.stationName.normalizeStationName()
        if (targetStation.isNotBlank()) {
            val hit = line.busStations.orEmpty().any {
                val stopName = it.busStationName.orEmpty().normalizeStationName()
                stopName == targetStation || stopName.contains(targetStation) || targetStation.contains(stopName)
            }
            if (hit) score += 3
        }
        return score
    }

    // ========== 工具方法（companion object） ==========
    companion object {
        /**
         * Counts filled-in fields, for at most 13 points: times 2+2, distance 2, price 2, ends
         * 1+1, stops 2, coordinates 1.
         */
        private fun scoreLine(line: BusLineItem): Int {
            val stops = line.busStations ?: emptyList()
            var score = 0
            if (line.firstBusTime != null) score += 2
            if (line.lastBusTime != null) score += 2
            if (line.distance > 0) score += 2
            if ((line.totalPrice > 0) || (line.basicPrice > 0)) score += 2
            if ((line.originatingStation ?: "").isNotBlank()) score += 1
            if ((line.terminalStation ?: "").isNotBlank()) score += 1
            if (stops.isNotEmpty()) score += 2
            if ((line.directionsCoordinates ?: emptyList()).isNotEmpty()) score += 1
            return score
        }

        /**
         * Accepts strings or other objects. For strings, "0630" becomes "06:30", while "06:30" and
         * other text are returned unchanged.
         */
        private fun formatTime(value: Any?): String {
            if (value == null) return "--:--"
            if (value is String) {
                val text = value.trim()
                if (text.isBlank()) return "--:--"
                return if (text.matches(Regex("^\\d{4}$"))) {
                    "${text.substring(0, 2)}:${text.substring(2, 4)}"
                } else if (text.matches(Regex("^\\d{2}:\\d{2}$"))) text else text
            }
            // DateFormat.format accepts Date or Number values. Anything else throws, and
            // runCatching turns that into "--:--".
            return runCatching { SimpleDateFormat("HH:mm", Locale.CHINA).format(value) }.getOrDefault("--:--")
        }

        private fun formatDistance(isDetail: Boolean, distance: Double): String {
            if (distance <= 0.0) return "全程未知"
            // Only the search path (isDetail false) converts: values over 100 are divided by 1000,
            // while 80 stays "全程80.0公里".
            val value = if (!isDetail && distance > 100) distance / 1000.0 else distance
            return String.format(Locale.CHINA, "全程%.1f公里", value)
        }

        /**
         * Places the current stop. It tries built stops first, then the route's own stations, then
         * index-aligned names and points, then the first stop or first route point.
         */
        private fun findStopLocation(
            route: BusLineItem?,
            stops: List<BusLineInfoStationPoint>,
            currentStation: String?,
            routePoints: List<LatLng2>,
            stationNames: List<String>
        ): LatLng2? {
            val normalizedStation = currentStation.normalizeStationName()
            // A blank station skips the first and third lookups. The second still runs, and since
            // contains("") is always true it picks the route's first station.
            if (normalizedStation.isNotBlank()) {
                stops.firstOrNull {
                    val stopName = it.stationName.normalizeStationName()
                    stopName.contains(normalizedStation) || normalizedStation.contains(stopName)
                }?.let { return LatLng2(it.latitude, it.longitude) }
            }
            // Only the first name match is checked, so if that station has no coordinate this step
            // yields nothing, even if a later station has one.
            route?.busStations.orEmpty().firstOrNull {
                val stopName = (it.busStationName ?: "").normalizeStationName()
                stopName.contains(normalizedStation) || normalizedStation.contains(stopName)
            }?.latLonPoint?.let { return LatLng2(it.latitude, it.longitude) }
            // Indexing into the points is only meaningful when each name has one point, so the
            // step requires equal sizes.
            if (routePoints.size == stationNames.size && normalizedStation.isNotBlank()) {
                stationNames.indexOfFirst { name ->
                    val stopName = name.normalizeStationName()
                    stopName.contains(normalizedStation) || normalizedStation.contains(stopName)
                }.takeIf { it >= 0 }?.let { return routePoints.getOrNull(it) }
            }
            // The last resort is the first stop, then the first route point. Both lists empty
            // gives null.
            return stops.firstOrNull()?.let { LatLng2(it.latitude, it.longitude) } ?: routePoints.firstOrNull()
        }

        /**
         * The route's own stations are preferred. Stations without a coordinate or name are
         * dropped, and the list is capped at 120.
         */
        private fun buildStopList(route: BusLineItem?, stationNames: List<String>, routePoints: List<LatLng2>): List<BusLineInfoStationPoint> {
            val points = (route?.busStations.orEmpty()).mapNotNull {
                val name = it.busStationName?.trim().orEmpty()
                val point = it.latLonPoint ?: return@mapNotNull null
                if (name.isEmpty()) null else BusLineInfoStationPoint(latitude = point.latitude, longitude = point.longitude, stationName = name)
            }.take(120)
            if (points.isNotEmpty()) return points
            // Otherwise names and points are paired by index only when the counts match. For
            // example, 15 names and 300 points give an empty list.
            if (routePoints.size != stationNames.size) return emptyList()
            return stationNames.mapIndexed { index, name -> BusLineInfoStationPoint(latitude = routePoints[index].latitude, longitude = routePoints[index].longitude, stationName = name) }.take(120)
        }

        /**
         * Drops bracketed stop-type suffixes in both ASCII and full-width forms, removes every "站"
         * character anywhere, then trims and lowercases. Null becomes "".
         */
        private fun String?.normalizeStationName(): String = orEmpty()
            .replace("(公交站)", "")
            .replace("（公交站）", "")
            .replace("(地铁站)", "")
            .replace("（地铁站）", "")
            .replace("(地铁)", "")
            .replace("（地铁）", "")
            .replace("站", "")
            .trim()
            .lowercase(Locale.ROOT)

    }
}
