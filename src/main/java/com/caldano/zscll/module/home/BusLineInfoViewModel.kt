package com.caldano.zscll.module.home

import android.app.Application
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.db.impl.CityPunchDao
import app.db.impl.CollectLineDao2
import com.caldano.zscll.data.bean.LineMap
import com.caldano.zscll.module.home.model.BusSearchItem
import com.caldano.zscll.module.home.model.BusSearchItemType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import subway.BusLineInfo
import subway.BusLineInfoPageData
import subway.BusLineInfoStationPoint
import subway.BusRouteRealtimeCardUi
import subway.LatLng2
import subway.StationInfo

@StabilityInferred(parameters = 0)
class BusLineInfoViewModel(
    app: Application,
    dao: CityPunchDao
) : AndroidViewModel(app) {

    private val lineDao = dao
    private val repository = BusLineInfoRepository(app.applicationContext)

    val pageTitleLive = MutableLiveData("线路详情")
    val summaryTitleLive = MutableLiveData("")
    val startStationLive = MutableLiveData("")
    val endStationLive = MutableLiveData("")
    val summarySubTitleLive = MutableLiveData("")
    val stationNameLive = MutableLiveData("")
    val stationSubTitleLive = MutableLiveData("")
    val lineSectionTitleLive = MutableLiveData("途径路线")
    val routePreviewLive = MutableLiveData("")
    val stationMarkersLive = MutableLiveData<List<LineMap>>(emptyList())
    val isStationLive = MutableLiveData(false)
    val isLoadingLive = MutableLiveData(false)
    val emptyHintLive = MutableLiveData("暂无线路信息")
    val lineListLive = MutableLiveData<List<BusLineInfo>>(emptyList())
    val lineSummaryLive = MutableLiveData<List<BusRouteRealtimeCardUi>>(emptyList())
    val routePointsLive = MutableLiveData<List<LatLng2>>(emptyList())
    val routeStationPointsLive = MutableLiveData<List<BusLineInfoStationPoint>>(emptyList())
    val cityLocationLive = MutableLiveData<LatLng2?>()
    val selectedCityLive = MutableLiveData("北京市")
    val cityAdcodeLive = MutableLiveData("110000")

    var initialized = false
        private set

    var lineInfoData: BusLineInfoPageData? = null

    private var searchItem: BusSearchItem? = null
    private var useRouteOrder: Boolean = false

    fun loadArguments(arguments: Bundle) {
        // Arguments are read only once per ViewModel, so a recreated screen keeps its loaded state
        // instead of starting a second load.
        if (initialized) return
        initialized = true
        val args = arguments
        // Without the class loader set, reading the parcelable BusSearchItem out of the bundle can
        // fail to find its class.
        args.classLoader = BusSearchItem::class.java.classLoader
        val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("INTENT_BUS_SEARCH_ITEM", BusSearchItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable("INTENT_BUS_SEARCH_ITEM")
        }
        // With no item, searchItem stays null, so reload() and the initial load both do nothing.
        if (item == null) {
            pageTitleLive.value = "无效线路"
            emptyHintLive.value = "参数缺失，请返回重新搜索"
            return
        }
        searchItem = item
        selectedCityLive.value = args.getString("INTENT_SELECT_CITY").orEmpty().ifBlank { "北京市" }
        cityAdcodeLive.value = args.getString("INTENT_SELECT_CITY_ADCODE")
            .orEmpty()
            .ifBlank { item.cityCode.ifBlank { "110000" } }
        isStationLive.value = item.type == BusSearchItemType.STATION
        pageTitleLive.value = item.title.ifBlank { "线路详情" }
        searchItem?.let { loadLineInfo(it) }
    }

    fun reload() {
        // A second load is skipped while one is marked as running.
        if (isLoadingLive.value == true) return
        searchItem?.let { loadLineInfo(it) }
    }

    /**
     * Returns null until a city location has arrived and a station name is known.
     */
    fun buildStationInfo(): StationInfo? {
        val location = cityLocationLive.value ?: return null
        val stationName = stationNameLive.value.orEmpty()
        if (stationName.isBlank()) return null
        val adcode = cityAdcodeLive.value.orEmpty().ifBlank { "110000" }
        return StationInfo(stationName, location.latitude, location.longitude, 0, "0米", adcode)
    }

    fun onLineItemClick(item: BusLineInfo) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val cityBusRepository = CityBusRepository()
                val targetId = item.lineId
                val targetCity = item.city
                if (targetId.isBlank() || targetCity.isBlank()) return@launch
                val targetStart = item.startStation
                val targetEnd = item.endStation
                var targetCollected = item.isCollected
                val dbStation = repository.getCachedCollectedStationName(getApplication<Application>())
                // Station key used for collection records: the cached collected station, else the
                // nearest cached station to the city location (radius 1000f), else the shown
                // station name.
                val stationKeyword = dbStation.ifBlank {
                    cityLocationLive.value?.let { point ->
                        repository.getCityStationCached(getApplication<Application>(), point.latitude, point.longitude, 1000f)
                    }?.stationName.orEmpty()
                }.ifBlank { stationNameLive.value.orEmpty() }

                // targetCollected flips to the state the user asked for; each branch reads the
                // records back to get the state actually stored.
                val newState = if (targetCollected) {
                    // A collected line may be stored under either its start or its end station, so
                    // the start list is tried first, then the end list.
                    val startList = cityBusRepository.getCollectedLines(lineDao, stationKeyword, targetStart, targetCity)
                    targetCollected = false
                    if (startList.any { it.id == targetId }) {
                        cityBusRepository.lineToggleCollect(startList.toMutableList(), targetId, targetCity, targetCollected)
                        cityBusRepository.getCollectedLines(lineDao, stationKeyword, targetStart, targetCity).any { it.id == targetId }
                    } else {
                        val endList = cityBusRepository.getCollectedLines(lineDao, stationKeyword, targetEnd, targetCity)
                        if (endList.any { it.id == targetId }) {
                            cityBusRepository.lineToggleCollect(endList.toMutableList(), targetId, targetCity, targetCollected)
                            cityBusRepository.getCollectedLines(lineDao, stationKeyword, targetEnd, targetCity).any { it.id == targetId }
                        } else {
                            false
                        }
                    }
                } else {
                    targetCollected = true
                    var result = false
                    // Adds under the start station, and under the end station only if the start
                    // write could not be read back.
                    if (targetStart.isNotBlank()) {
                        cityBusRepository.lineAddCollect(lineDao, stationKeyword, targetStart, listOf(targetId), targetCity)
                        result = cityBusRepository.getCollectedLines(lineDao, stationKeyword, targetStart, targetCity).any { it.id == targetId }
                    }
                    if (!result && targetEnd.isNotBlank()) {
                        cityBusRepository.lineAddCollect(lineDao, stationKeyword, targetEnd, listOf(targetId), targetCity)
                        result = cityBusRepository.getCollectedLines(lineDao, stationKeyword, targetEnd, targetCity).any { it.id == targetId }
                    }
                    result
                }
                // The list is only updated when the stored state matches the requested one;
                // otherwise the UI keeps its old value.
                if (newState != targetCollected) return@launch
                updateLineSelection(item, newState)
            } catch (e: Exception) {
            }
        }
    }

    private fun loadLineInfo(item: BusSearchItem) {
        viewModelScope.launch(Dispatchers.IO) {
            isLoadingLive.postValue(true)
            emptyHintLive.postValue("加载线路详情中...")
            runCatching {
                repository.loadLineInfo(
                    context = getApplication<Application>(),
                    item = item,
                    cityLocationOverride = cityLocationLive.value
                )
            }.onSuccess { pageData ->
                if (pageData == null) {
                    updateOnMain("暂无可展示线路")
                    lineListLive.postValue(emptyList())
                    lineSummaryLive.postValue(emptyList())
                    routePointsLive.postValue(emptyList())
                    routeStationPointsLive.postValue(emptyList())
                    stationMarkersLive.postValue(emptyList())
                    useRouteOrder = false
                } else {
                    updateOnMain(null)
                    lineInfoData = pageData
                    // Once a collected line list is seen, route order stays on for later reloads;
                    // only a failed or empty load turns it off.
                    useRouteOrder = useRouteOrder || repository.isCollectedLineList(pageData.lineList)
                    loadLineInfo(pageData)
                }
            }.onFailure { error ->
                updateOnMain("加载失败：${error.message ?: "请稍后重试"}")
                lineListLive.postValue(emptyList())
                lineSummaryLive.postValue(emptyList())
                routePointsLive.postValue(emptyList())
                routeStationPointsLive.postValue(emptyList())
                stationMarkersLive.postValue(emptyList())
                useRouteOrder = false
            }
            isLoadingLive.postValue(false)
        }
    }

    suspend fun loadLineInfo(baseData: BusLineInfoPageData) {
        var data = baseData
        // Every per-stop list is reversed together so names, points and markers stay aligned.
        if (useRouteOrder) {
            // Show the route in the opposite direction: swap start and end stations
            val routeLines = data.lineList.map { line ->
                line.copy(
                    startStation = line.endStation.ifBlank { line.startStation },
                    endStation = line.startStation.ifBlank { line.endStation }
                )
            }
            val routeStops = when {
                data.routeStationNames.isNotEmpty() -> data.routeStationNames.reversed()
                data.routeStationPoints.isNotEmpty() -> data.routeStationPoints.map { it.name }.reversed()
                else -> emptyList()
            }
            // "A -> B" becomes "B -> A"; a title without exactly one "->" or with a blank side
            // falls back to the first swapped line's ends.
            val reversedTitle = data.summaryTitle.split("->").takeIf { it.size == 2 }?.let {
                val s0 = it[0].trim()
                val s1 = it[1].trim()
                if (s0.isNotBlank() && s1.isNotBlank()) "$s1 -> $s0" else null
            } ?: routeLines.firstOrNull()?.let {
                "${it.startStation.ifBlank { "起点未知" }} -> ${it.endStation.ifBlank { "终点未知" }}"
            }.orEmpty().ifBlank { data.summaryTitle }
            data = data.copy(
                summaryTitle = reversedTitle,
                routeStationPreview = routeStops.take(10).joinToString("  >  ").ifBlank { data.routeStationPreview },
                routeStationNames = data.routeStationNames.reversed(),
                routeStationPoints = data.routeStationPoints.reversed(),
                routePoints = data.routePoints.reversed(),
                lineList = routeLines
            )
        }
        // Collection flags come from the database, not from the loaded data.
        val lines = fetchLineStates(data.lineList, data.stationName)

        val startStationName = lines.firstOrNull()?.startStation.orEmpty().ifBlank { "起点未知" }
        val endStationName = lines.firstOrNull()?.endStation.orEmpty().ifBlank { "终点未知" }
        // Both arrow forms count, so "A → B" gives start "A" and end "B"; any other shape uses the
        // first line's ends.
        val titleParts = data.summaryTitle.replace("→", "->").split("->")
        val displayStartStation = if (titleParts.size == 2) {
            titleParts[0].trim().ifBlank { startStationName }
        } else startStationName
        val displayEndStation = if (titleParts.size == 2) {
            titleParts[1].trim().ifBlank { endStationName }
        } else endStationName

        pageTitleLive.postValue(data.pageTitle)
        summaryTitleLive.postValue(data.summaryTitle)
        startStationLive.postValue(displayStartStation)
        endStationLive.postValue(displayEndStation)
        summarySubTitleLive.postValue(data.summarySubTitle)
        stationNameLive.postValue(data.stationName)
        stationSubTitleLive.postValue(data.stationSubTitle)
        lineSectionTitleLive.postValue(data.lineSectionTitle)
        routePreviewLive.postValue(data.routeStationPreview)
        lineListLive.postValue(lines)
        lineSummaryLive.postValue(buildSummaryItems(lines))
        routePointsLive.postValue(data.routePoints)
        routeStationPointsLive.postValue(data.routeStationPoints)

        // Marker type: 2 = current station, 0 = first stop, 1 = last stop, -1 = other
        val targetStation = normalizeStationName(data.stationName)
        val stationNames = data.routeStationNames
        val markers = stationNames.mapIndexed { index, station ->
            val isStarting = when {
                targetStation.isNotBlank() -> {
                    val normalized = normalizeStationName(station)
                    when {
                        // Names match after normalizing and also when one contains the other, so
                        // "西直门(地铁站)" matches "西直门"; a match takes precedence over the first/last
                        // marker.
                        normalized == targetStation || normalized.contains(targetStation) || targetStation.contains(normalized) -> 2
                        index == 0 -> 0
                        index == stationNames.lastIndex -> 1
                        else -> -1
                    }
                }
                index == 0 -> 0
                index == stationNames.lastIndex -> 1
                else -> -1
            }
            LineMap(isStarting, station)
        }
        stationMarkersLive.postValue(markers)
        cityLocationLive.postValue(data.cityLocation)
        emptyHintLive.postValue(if (lines.isEmpty()) "暂无可展示线路" else "暂无线路信息")
    }

    suspend fun fetchLineStates(lines: List<BusLineInfo>, stationName: String): List<BusLineInfo> {
        return lines.map { line ->
            val station = stationName.ifBlank { line.stationName.ifBlank { line.startStation } }
            // The dao passed to the constructor must also be a CollectLineDao2, or this cast
            // throws.
            val collected = (lineDao as CollectLineDao2).isLineCollected(
                line.city,
                station,
                line.endStation.ifBlank { "终点站未知" }
            )
            line.copy(isCollected = collected)
        }
    }

    private fun updateLineSelection(item: BusLineInfo, selected: Boolean) {
        val old = lineListLive.value.orEmpty()
        // Only the entry with the same lineId and city changes; the same id in another city is
        // left alone.
        val updated = old.map { line ->
            if (line.lineId == item.lineId && line.city == item.city) {
                line.copy(isCollected = selected)
            } else {
                line
            }
        }
        lineListLive.postValue(updated)
        lineSummaryLive.postValue(buildSummaryItems(updated))
    }

    private fun buildSummaryItems(lines: List<BusLineInfo>): List<BusRouteRealtimeCardUi> {
        // Cards describe only the first line; an empty list gives no cards.
        val primary = lines.firstOrNull() ?: return emptyList()
        return listOf(
            BusRouteRealtimeCardUi("当前车辆", primary.currentVehicle.ifBlank { "实时信息暂缺" }),
            BusRouteRealtimeCardUi(
                "下趟车辆",
                primary.nextVehicle.ifBlank { "请稍后刷新" }
                    .replace("下趟", "")
                    .replace("下辆", "")
                    .replace("下一辆", "")
                    .trim()
                    .ifBlank { primary.nextVehicle.ifBlank { "请稍后刷新" } }
            )
        )
    }

    /**
     * Drops station-type suffixes and every "站", then lowercases, e.g. "西直门站（地铁）" becomes "西直门".
     */
    private fun normalizeStationName(name: String): String {
        return name
            .replace("(公交站)", "")
            .replace("（公交站）", "")
            .replace("(地铁站)", "")
            .replace("（地铁站）", "")
            .replace("(地铁)", "")
            .replace("（地铁）", "")
            .replace("站", "")
            .trim()
            .lowercase()
    }

    /**
     * Toasts must be shown on the main thread; a null message only switches threads and shows
     * nothing.
     */
    private suspend fun updateOnMain(msg: String?) {
        withContext(Dispatchers.Main) {
            if (msg != null) {
                ShowTextToast(msg)
            }
        }
    }
}
