/*
 * Drives the home screen by turning the followed-line rows read from the database into display
 * items and pairing them with realtime arrival data fetched in background coroutines. It also
 * builds a refresh menu from nearby stations. State moves one way. onLocationChanged and
 * onNearbyStations record the location and stations. fetchStationLines and startRealtimeRefresh
 * fill followItems and realtimeMap on the IO dispatcher through postValue. The sources wired in
 * init then rebuild lineItems and refreshMenu whenever those values change.
 */
package com.caldano.zscll.module.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.garvevia.base.util.ServiceProvider
import com.caldano.zscll.data.db.entity.CollectLine
import com.caldano.zscll.module.home.model.HomeRealtimeApiMode
import database.CollectLineDao
import database.CollectLineDaoImpl
import app.db.impl.CollectLineListQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import subway.BusLineInfo
import subway.HomeFollowLineUi
import subway.HomeLocationPoint
import subway.NearbyStationCard
import subway.StationInfo
import java.util.Locale

@Suppress("FunctionName")
class HomeViewModel(val dao: CollectLineDao) : ViewModel() {
    // Observes every row of the collectline table through the Room DAO implementation.
    val collectLines: LiveData<List<CollectLine>> = (dao as CollectLineDaoImpl).let { daoImpl ->
        val query = RoomSQLiteQuery.acquire("SELECT * FROM collectline", 0)
        // Room re-runs the query whenever the collectline table changes, and asLiveData emits each
        // result. Until the first emission arrives, collectLines.value is null, which every reader
        // here turns into an empty list with orEmpty.
        CoroutinesRoom.createFlow(daoImpl.db, false, arrayOf("collectline"), CollectLineListQuery(daoImpl, query))
            .asLiveData()
    }
    /**
     * This starting title counts as unknown to isUnknownLocation, so resolveCity skips it and
     * onNearbyStations may replace it with a resolved city.
     */
    val locationTitle = MutableLiveData("定位中")
    val stationTitle = MutableLiveData("暂无附近站点")
    val stationHint = MutableLiveData("等待定位 >")
    val refreshing = MutableLiveData(false)
    val hasError = MutableLiveData(false)
    val isRefreshing = MutableLiveData(false)
    val apiMode = MutableLiveData(HomeRealtimeApiMode.PRIMARY)
    val apiModeOption = MutableLiveData(HomeRealtimeApiMode.PRIMARY)

    /**
     * These values are written by rebuildItems and rebuildRefreshMenu; only lineItems and
     * refreshMenu get sources in init.
     */
    val lineItems = MediatorLiveData<List<HomeFollowLineUi>>()
    val expandLabel = MediatorLiveData<String>()
    val showExpand = MediatorLiveData<Boolean>()
    val followTitle = MediatorLiveData<String>()
    val refreshMenu = MediatorLiveData<List<NearbyStationCard>>()
    val refreshLabel = MediatorLiveData<String>()
    val refreshEnabled = MediatorLiveData<Boolean>()

    val expanded = MutableLiveData(false)
    val followItems = MutableLiveData<List<BusLineInfo>>(emptyList())
    val stationFound = MutableLiveData(false)
    /**
     * Holds the matched realtime result for each followed line, keyed by lineKey; lines with no
     * match have no entry.
     */
    val realtimeMap = MutableLiveData<Map<String, BusLineInfo>>(emptyMap())
    val realtimeLoading = MutableLiveData(false)
    /**
     * Set only by onNearbyStations; nearbyStations holds at most three distinct stations.
     */
    var nearestStation: StationInfo? = null
    var nearbyStations: List<StationInfo> = emptyList()
    val apiClient = HomeRealtimeRepository()
    /**
     * Cancelled before each new realtime refresh and in onCleared, so a newer refresh replaces an
     * older one.
     */
    var realtimeJob: Job? = null
    private var stationJob: Job? = null
    var currentLocation: HomeLocationPoint? = null
    /**
     * Chooses between queryByMode with apiMode and queryLinesOrEmpty in every line lookup.
     */
    var useRealtimeApi = false
    var hadLocationPermission = false

    // Division code to city name lookup.
    @Suppress("UNCHECKED_CAST")
    val cityCodes by lazy(ServiceProvider(19)) as Lazy<Map<String, String>>

    init {
        lineItems.value = emptyList()
        expandLabel.value = "展开 ∨"
        showExpand.value = false
        followTitle.value = "我的关注"

        // Changes to the followed lines or to the expansion state restart the realtime query.
        // Realtime results and the loading flag only redraw; if they also restarted it, each
        // finished refresh would start another.
        lineItems.addSource(collectLines) { _ -> this@HomeViewModel.rebuildItems(true) }
        lineItems.addSource(expanded) { _ -> this@HomeViewModel.rebuildItems(true) }
        lineItems.addSource(realtimeMap) { _ -> this@HomeViewModel.rebuildItems(false) }
        lineItems.addSource(realtimeLoading) { _ -> this@HomeViewModel.rebuildItems(false) }

        refreshMenu.value = emptyList()
        refreshLabel.value = "刷新"
        refreshEnabled.value = false

        refreshMenu.addSource(followItems) { _ -> this@HomeViewModel.rebuildRefreshMenu() }
        refreshMenu.addSource(stationFound) { _ -> this@HomeViewModel.rebuildRefreshMenu() }
        refreshMenu.addSource(refreshing) { _ -> this@HomeViewModel.rebuildRefreshMenu() }
    }

    /**
     * The city is chosen in this order: the reported city, then the name looked up from the
     * division code, then the current title, then the unknown-city placeholder. The realtime query
     * then restarts for the lines on screen.
     */
    fun onLocationChanged(locationPoint: HomeLocationPoint) {
        currentLocation = locationPoint
        val rawCity = locationPoint.city.takeUnless { isUnknownLocation(it) }.orEmpty()
        val fallbackCityFromCode = resolveCityCode(locationPoint.cityCode)
        val currentCity = locationTitle.value.orEmpty()
        val city = rawCity.ifBlank {
            fallbackCityFromCode.ifBlank {
                currentCity.takeUnless { isUnknownLocation(it) }.orEmpty()
            }
        }.ifBlank { "未知城市" }
        locationTitle.value = city
        val lines = collectLines.value.orEmpty()
        if (lines.isNotEmpty()) {
            // A null expanded value counts as collapsed, which matches rebuildItems, so only the
            // first two lines are queried.
            val displayItems = if (expanded.value != true) lines.take(2) else lines
            startRealtimeRefresh(displayItems)
        }
    }

    fun onNearbyStations(stations: List<StationInfo>) {
        // De-duplicates by name and city code, keeps the first three in input order, and treats
        // the first as the nearest.
        val recentStations = stations.distinctBy { "${it.name}|${it.cityCode}" }.take(3)
        val nearest = recentStations.firstOrNull()
        nearbyStations = recentStations
        nearestStation = nearest
        if (nearest == null) {
            stationTitle.value = "附近暂无站点"
            stationHint.value = "等待下一次定位 >"
            followItems.value = emptyList()
            stationFound.value = false
            return
        }

        val stationCity = nearest.cityCode
        val resolvedCity = resolveCityCode(stationCity)
        val currentCity = locationTitle.value.orEmpty()
        // The title is overridden only while it still shows a placeholder, so a real city set by
        // onLocationChanged is kept. currentLocation is rebuilt with the resolved city, and with
        // the station's code when its own is blank, so resolveCity finds them later.
        if (resolvedCity.isNotBlank() && isUnknownLocation(currentCity)) {
            locationTitle.value = resolvedCity
            currentLocation?.let { loc ->
                val normalizedCityCode = loc.cityCode.orEmpty().ifBlank { stationCity }
                currentLocation = HomeLocationPoint(loc.latitude, loc.longitude, resolvedCity, normalizedCityCode, loc.address)
            }
        }
        stationFound.value = true
        stationTitle.value = nearest.name.ifBlank { "未知站点" }
        stationHint.value = "${nearest.distance} >"
        // Clearing followItems means the merge in fetchStationLines starts empty. Cancelling the
        // old job and clearing refreshing lets the forced fetch pass the refreshing guard.
        followItems.value = emptyList()
        stationJob?.cancel()
        refreshing.value = false
        fetchStationLines(force = true, reuseLoadedBusLinesIfAvailable = true)
    }

    /**
     * Queries the lines for every nearby station and merges them after the current followItems.
     * Duplicates are dropped by lineNum, stationName and lineId, and the first occurrence wins.
     * Without force, the call does nothing once followItems has items, and it also does nothing
     * while a fetch is marked as refreshing.
     */
    fun fetchStationLines(force: Boolean, reuseLoadedBusLinesIfAvailable: Boolean) {
        val stations = nearbyStations.ifEmpty { listOfNotNull(nearestStation) }
        // The city is resolved before the launch and used only by the queryLinesOrEmpty branch.
        val city = resolveCity("北京")
        // Returns from fetchStationLines, not just from the lambda, when there are no stations.
        stations.ifEmpty { return }
        if (!force && followItems.value.orEmpty().isNotEmpty()) return
        if (refreshing.value == true) return
        stationJob = viewModelScope.launch(Dispatchers.IO) {
            refreshing.postValue(true)
            try {
                val seen = linkedSetOf<String>()
                val mergedItems = mutableListOf<BusLineInfo>()
                followItems.value.orEmpty().forEach { item ->
                    val key = "${item.lineNum}|${item.stationName}|${item.lineId}"
                    if (seen.add(key)) mergedItems += item
                }

                for (station in stations) {
                    // When reuse is off or the realtime API is on, the lookup goes through
                    // fetchLines, which resolves its own city. Otherwise it uses queryLinesOrEmpty
                    // with the city captured above.
                    val items = if (!reuseLoadedBusLinesIfAvailable) {
                        HomeViewModel.fetchLines(this@HomeViewModel, station.name, station.cityCode)
                    } else if (useRealtimeApi) {
                        HomeViewModel.fetchLines(this@HomeViewModel, station.name, station.cityCode)
                    } else {
                        apiClient.queryLinesOrEmpty(city, station, allowDatabaseFallback = false, true).second
                    }
                    for (item in items) {
                        val key = "${item.lineNum}|${item.stationName}|${item.lineId}"
                        if (seen.add(key)) mergedItems += item
                    }
                }

                // A cancelled fetch throws here and posts neither items nor an error.
                ensureActive()
                if (mergedItems.isNotEmpty()) {
                    followItems.postValue(mergedItems)
                } else {
                    // The error flag is posted only when every station returned nothing.
                    hasError.postValue(true)
                }
            } finally {
                // Runs on exception too, so the refresh flag never stays set. A cancelled fetch
                // leaves the flag to the caller that cancelled it.
                if (isActive) refreshing.postValue(false)
            }
        }
    }

    /**
     * Builds one UI row for each shown line; collapsed means the first two. Each text falls back
     * through blank fields to a placeholder. The arrival texts come from realtimeMap via lineKey,
     * or else from a loading or idle placeholder chosen by realtimeLoading.
     */
    fun rebuildItems(refreshRealtime: Boolean) {
        val lines = collectLines.value.orEmpty()
        val displayItems = if (expanded.value == true) lines else lines.take(2)
        val realtimeMapValue = realtimeMap.value.orEmpty()
        val loading = realtimeLoading.value == true

        lineItems.value = displayItems.map { line ->
            val stationName = line.stationName.ifBlank { line.first }.ifBlank { "未知站点" }
            val directionText = "$stationName · 开往 ${line.last.ifBlank { line.busEndstation.ifBlank { "终点站未知" } }}"
            val realtime = realtimeMapValue[lineKey(line)]
            HomeFollowLineUi(
                line,
                stationName,
                line.num.ifBlank { line.busLineName.ifBlank { line.busLineNum } },
                directionText,
                realtime?.etaText ?: if (loading) "实时查询中" else "暂无实时信息",
                realtime?.nextEtaText ?: if (loading) "请稍候..." else "可展开刷新",
            )
        }
        expandLabel.value = if (expanded.value == true) "收起 ∧" else "展开 ∨"
        // The toggle appears only when more than two lines exist: three lines show it and two do
        // not.
        showExpand.value = lines.size > 2

        val visibleLegacyLines = displayItems
        // If all visible lines share one station name, that name becomes the title. For example,
        // two lines at the same stop show that stop. Otherwise a generic title is used.
        followTitle.value = if (visibleLegacyLines.isEmpty()) {
            "我的关注"
        } else {
            val stationNames = visibleLegacyLines.map { it.stationName.ifBlank { it.first }.ifBlank { "我的关注" } }.toSet()
            if (stationNames.size == 1) stationNames.first() else "关注车次"
        }

        if (refreshRealtime) {
            startRealtimeRefresh(displayItems)
        }
    }

    /**
     * Starts one async query per line inside a single job and waits for all of them. If any query
     * throws, awaitAll rethrows and nothing is posted, but the finally block still clears the
     * loading flag.
     */
    fun startRealtimeRefresh(lines: List<CollectLine>) {
        realtimeJob?.cancel()
        // An empty list clears the map and the flag at once, on the calling thread.
        if (lines.isEmpty()) {
            realtimeLoading.value = false
            realtimeMap.value = emptyMap()
            return
        }

        realtimeLoading.value = true
        realtimeJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                val pairs = lines.map { line ->
                    async {
                        // The query uses the line's first stop, with zero coordinates and a zero
                        // distance.
                        val station = StationInfo(line.first, 0.0, 0.0, 0, "", line.cityCode)
                        val result = if (useRealtimeApi) {
                            val mode = apiMode.value ?: HomeRealtimeApiMode.PRIMARY
                            apiClient.queryByMode(mode, resolveCity("北京市"), station, true)
                        } else {
                            apiClient.queryLinesOrEmpty(resolveCity("北京市"), station, allowDatabaseFallback = false, true)
                        }
                        // A result matches by lineId, or else by both normalized line number and
                        // normalized destination against line.last. The first match wins.
                        val matched = result.second.firstOrNull { bus ->
                            bus.lineId == line.busLineId ||
                                (normalizeStationName(bus.lineNum) == normalizeStationName(line.num) &&
                                    normalizeStationName(bus.destination) == normalizeStationName(line.last))
                        }
                        lineKey(line) to matched
                    }
                }.awaitAll()
                // Lines without a match are left out, so rebuildItems shows placeholders for them.
                realtimeMap.postValue(pairs.filter { it.second != null }.associate { it.first to it.second!! })
            } finally {
                realtimeLoading.postValue(false)
            }
        }
    }

    fun rebuildRefreshMenu() {
        // Makes one card per nearby station, paired with the first followed line whose station
        // name equals the station's, or with null.
        refreshMenu.value = nearbyStations.map { station -> NearbyStationCard(station, followItems.value.orEmpty().firstOrNull { it.stationName == station.name }, refreshing.value == true) }
        refreshLabel.value = "刷新"
        // Refreshing is enabled only with a found station, at least one line and refreshing
        // exactly false, so a null flag keeps it disabled.
        refreshEnabled.value = stationFound.value == true && followItems.value.orEmpty().isNotEmpty() && refreshing.value == false
    }

    fun resolveCityCode(cityCode: String): String {
        val normalized = cityCode.trim()
        if (normalized.isBlank()) return ""
        // A 6-digit division code also tries its prefecture and province codes.
        val candidates = mutableSetOf(normalized)
        // For example, "110105" tries "110105", "110100" and "110000" in that order. "110000"
        // tries "110000" and then "110100". A code that is not six characters tries only itself.
        // The first non-blank name wins, and a code with no match gives "".
        if (normalized.length == 6) {
            if (!normalized.endsWith("00")) candidates.add(normalized.substring(0, 4) + "00")
            if (normalized.endsWith("0000")) candidates.add(normalized.substring(0, 2) + "0100")
            candidates.add(normalized.substring(0, 2) + "0000")
        }
        return candidates.firstNotNullOfOrNull { candidate ->
            cityCodes[candidate].orEmpty().takeIf { it.isNotBlank() }
        }.orEmpty()
    }

    fun resolveCity(fallback: String): String {
        val fromLocationCity = currentLocation?.city.orEmpty()
        val fromLocationCode = resolveCityCode(currentLocation?.cityCode.orEmpty())
        val fromTitle = locationTitle.value.orEmpty()
        val fromStationCode = resolveCityCode(nearestStation?.cityCode.orEmpty())

        // Returns the first source that is neither blank nor a placeholder; the title counts, so a
        // city set earlier is reused.
        return listOf(
            fromLocationCity,
            fromLocationCode,
            fromTitle,
            fromStationCode,
            fallback,
        ).firstOrNull { !isUnknownLocation(it) } ?: fallback
    }

    override fun onCleared() {
        realtimeJob?.cancel()
        super.onCleared()
    }

    companion object {
        // Flags the matching follow item as loaded.
        fun markLoaded(viewModel: HomeViewModel, info: BusLineInfo) {
            // Matches on lineId, stationName and lineNum together, and posts a new list, so it can
            // run off the main thread.
            val items = viewModel.followItems.value.orEmpty()
            viewModel.followItems.postValue(items.map { item ->
                if (item.lineId == info.lineId && item.stationName == info.stationName && item.lineNum == info.lineNum) {
                    item.copy(isCollected = true)
                } else {
                    item
                }
            })
        }

        /**
         * Two followed entries with the same number, first stop and last stop share one realtime
         * result.
         */
        fun lineKey(line: CollectLine): String = "${line.num}|${line.first}|${line.last}"

        fun isUnknownLocation(text: String): Boolean {
            val value = text.trim()
            // Blank text and the placeholder titles used by this class all count as unknown.
            return value.isBlank() || value == "定位中" || value == "未知城市" || value == "未知城"
        }

        fun normalizeStationName(text: String): String {
            // For example, "K1路 （外环）" becomes "K1路 (外环)", then "K1路 ", then "K1路", then "K1", and
            // finally "k1".
            return text.trim()
                .replace("（", "(")
                .substringBefore("(")
                .replace(" ", "")
                .removeSuffix("公交")
                .removeSuffix("路")
                .lowercase(Locale.ROOT)
        }

        /**
         * Queries with a station that has zero coordinates and a fixed distance text, resolves the
         * city at call time, and returns only the line list from the result pair.
         */
        suspend fun fetchLines(viewModel: HomeViewModel, stationName: String, cityCode: String): List<BusLineInfo> {
            val resolvedCity = viewModel.resolveCity("北京市")
            val station = StationInfo(stationName, 0.0, 0.0, 0, "0米", cityCode)
            return if (viewModel.useRealtimeApi) {
                val mode = viewModel.apiMode.value ?: HomeRealtimeApiMode.PRIMARY
                val result = viewModel.apiClient.queryByMode(mode, resolvedCity, station, true)
                result.second
            } else {
                val result = viewModel.apiClient.queryLinesOrEmpty(resolvedCity, station, allowDatabaseFallback = false, true)
                result.second
            }
        }
    }
}
