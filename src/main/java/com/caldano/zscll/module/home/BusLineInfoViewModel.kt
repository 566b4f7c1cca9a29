/*
 * Drives a bus line or station detail screen. loadArguments reads the search item from the screen
 * arguments once and starts the private loadLineInfo, which asks BusLineInfoRepository for page
 * data on the IO dispatcher. On success it hands the data to the suspend loadLineInfo, which may
 * reverse it, reads the followed state of each line from the dao, and posts every field to
 * LiveData. lineInfoData and useRouteOrder are shared between these loads and reverseRoute, so a
 * reversal is always applied to the stored unreversed data. Because loads run off the main thread,
 * they update LiveData through postValue.
 */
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

/**
 * Every LiveData starts with a default, so the screen can show placeholders before the first load
 * posts real values.
 */
@StabilityInferred(parameters = 0)
class BusLineInfoViewModel(
    app: Application,
    dao: CityPunchDao
) : AndroidViewModel(app) {

    internal val lineDao = dao
    internal val repository = BusLineInfoRepository(app.applicationContext)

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

    /**
     * Set before the item is checked, so arguments with no item are never read a second time.
     */
    var initialized = false
        private set

    /**
     * Page data from the last successful repository load, before any reversal; reverseRoute
     * reloads from it.
     */
    var lineInfoData: BusLineInfoPageData? = null

    private var searchItem: BusSearchItem? = null
    /**
     * When true, the suspend loadLineInfo shows the route end to start. Each load reverses the
     * stored base data again, so toggling twice restores the order.
     */
    private var useRouteOrder: Boolean = false

    fun loadArguments(arguments: Bundle) {
        if (initialized) return
        initialized = true
        val args = arguments
        // The Bundle needs this class loader to unmarshal the BusSearchItem Parcelable.
        args.classLoader = BusSearchItem::class.java.classLoader
        val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("INTENT_BUS_SEARCH_ITEM", BusSearchItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable("INTENT_BUS_SEARCH_ITEM")
        }
        if (item == null) {
            pageTitleLive.value = "无效线路"
            emptyHintLive.value = "参数缺失，请返回重新搜索"
            return
        }
        searchItem = item
        selectedCityLive.value = args.getString("INTENT_SELECT_CITY").orEmpty().ifBlank { "北京市" }
        // The adcode comes from the argument, then the item's cityCode, then the built-in default,
        // taking the first that is not blank.
        cityAdcodeLive.value = args.getString("INTENT_SELECT_CITY_ADCODE")
            .orEmpty()
            .ifBlank { item.cityCode.ifBlank { "110000" } }
        isStationLive.value = item.type == BusSearchItemType.STATION
        pageTitleLive.value = item.title.ifBlank { "线路详情" }
        searchItem?.let { loadLineInfo(it) }
    }

    fun reload() {
        // Skips the request while a load is running, so taps do not stack concurrent loads.
        if (isLoadingLive.value == true) return
        searchItem?.let { loadLineInfo(it) }
    }

    fun buildStationInfo(): StationInfo? {
        // Returns null until a load has posted both a station point and a non-blank station name.
        // Distance fields are fixed at 0.
        val location = cityLocationLive.value ?: return null
        val stationName = stationNameLive.value.orEmpty()
        if (stationName.isBlank()) return null
        val adcode = cityAdcodeLive.value.orEmpty().ifBlank { "110000" }
        return StationInfo(stationName, location.latitude, location.longitude, 0, "0米", adcode)
    }

    /** Follows the line, or unfollows it when it is followed already. */
    fun onLineItemClick(item: BusLineInfo) {
        viewModelScope.launch(Dispatchers.IO) { CollectLineToggleLambda(this@BusLineInfoViewModel, item).invoke() }
    }

    /** Shows the route the other way round (the original order on a second tap). */
    fun reverseRoute() {
        val data = lineInfoData
        if (data == null) {
            viewModelScope.launch { LoadingMessageCoroutine(this@BusLineInfoViewModel)() }
            return
        }
        // The flag flips before the reload, so the reload picks the new direction.
        useRouteOrder = !useRouteOrder
        // data is a BusLineInfoPageData, so this calls the suspend overload without querying the
        // repository again.
        viewModelScope.launch(Dispatchers.IO) { loadLineInfo(data) }
    }

    private fun loadLineInfo(item: BusSearchItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this coroutine runs on the IO dispatcher.
            isLoadingLive.postValue(true)
            emptyHintLive.postValue("加载线路详情中...")
            runCatching {
                val city = selectedCityLive.value.orEmpty().ifBlank { "北京市" }
                val adcode = cityAdcodeLive.value.orEmpty().ifBlank { "110000" }
                if (item.type == BusSearchItemType.STATION) repository.loadStationDetail(item, city, adcode)
                else repository.queryRoute(item, city, adcode)
            }.onSuccess { pageData ->
                if (pageData == null) {
                    updateOnMain("暂无可展示线路")
                    lineListLive.postValue(emptyList())
                    lineSummaryLive.postValue(emptyList())
                    routePointsLive.postValue(emptyList())
                    routeStationPointsLive.postValue(emptyList())
                    stationMarkersLive.postValue(emptyList())
                    // The direction resets when nothing loads, so the next load starts in route
                    // order.
                    useRouteOrder = false
                } else {
                    updateOnMain(null)
                    lineInfoData = pageData
                    // Keeps a reversal already chosen and also turns it on when
                    // repository.isCollectedLineList reports true for the list.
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
            // Runs after both the success and failure branches, so the loading flag always clears.
            isLoadingLive.postValue(false)
        }
    }

    /**
     * Builds every posted field from one page of data. Callers must set useRouteOrder first,
     * because it decides whether the data is reversed.
     */
    suspend fun loadLineInfo(baseData: BusLineInfoPageData) {
        var data = baseData
        if (useRouteOrder) {
            // Show the route in the opposite direction: swap start and end stations
            val routeLines = data.lineList.map { line ->
                line.copy(
                    startStop = line.destination.ifBlank { line.startStop },
                    destination = line.startStop.ifBlank { line.destination }
                )
            }
            // Route station names take priority; the names of the station points are used only
            // when that list is empty.
            val routeStops = when {
                data.routeStationNames.isNotEmpty() -> data.routeStationNames.reversed()
                data.routeStationPoints.isNotEmpty() -> data.routeStationPoints.map { it.stationName }.reversed()
                else -> emptyList()
            }
            // For example, "A -> B" becomes "B -> A". If the title does not split into exactly two
            // non-blank parts, it uses the first swapped line's start and end. With no lines, it
            // keeps the old title.
            val reversedTitle = data.summaryTitle.split("->").takeIf { it.size == 2 }?.let {
                val s0 = it[0].trim()
                val s1 = it[1].trim()
                if (s0.isNotBlank() && s1.isNotBlank()) "$s1 -> $s0" else null
            } ?: routeLines.firstOrNull()?.let {
                "${it.startStop.ifBlank { "起点未知" }} -> ${it.destination.ifBlank { "终点未知" }}"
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
        // The collected state is read after the reversal, so it is looked up with the terminus
        // that is shown.
        val lines = fetchLineStates(data.lineList, data.stationName)

        val startStationName = lines.firstOrNull()?.startStop.orEmpty().ifBlank { "起点未知" }
        val endStationName = lines.firstOrNull()?.destination.orEmpty().ifBlank { "终点未知" }
        // The arrow is normalized before splitting. "A → B" gives "A" and "B". Any other shape
        // falls back to the first line's start and destination.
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
        // A station that matches the target, whether equal or one name contains the other, gets 2
        // even if it is the first or last stop. With no target station, only the first and last
        // stops get 0 and 1.
        val markers = stationNames.mapIndexed { index, station ->
            val isStarting = when {
                targetStation.isNotBlank() -> {
                    val normalized = normalizeStationName(station)
                    when {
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
        // buildStationInfo later reads this location.
        cityLocationLive.postValue(data.stationPoint)
        emptyHintLive.postValue(if (lines.isEmpty()) "暂无可展示线路" else "暂无线路信息")
    }

    /**
     * Queries the dao once per line, in order. The stop comes from the page's station name, then
     * the line's station name, then its start stop.
     */
    suspend fun fetchLineStates(lines: List<BusLineInfo>, stationName: String): List<BusLineInfo> {
        return lines.map { line ->
            val station = stationName.ifBlank { line.stationName.ifBlank { line.startStop } }
            // The dao passed to the constructor must also be a CollectLineDao2, or this cast
            // throws. A followed line is keyed by line name, boarding stop and terminus.
            val collected = (lineDao as CollectLineDao2).isLineCollected(
                line.lineName,
                station,
                line.destination.ifBlank { "终点站未知" }
            )
            line.copy(isCollected = collected)
        }
    }

    internal fun updateLineSelection(item: BusLineInfo, selected: Boolean) {
        // Reads the list currently held in LiveData, so a value posted but not yet delivered is
        // not seen here.
        val old = lineListLive.value.orEmpty()
        // Only the entry with the same lineId changes.
        val updated = old.map { line ->
            if (line.lineId == item.lineId) {
                line.copy(isCollected = selected)
            } else {
                line
            }
        }
        lineListLive.postValue(updated)
        // The summary is rebuilt too, because it is derived from the first line.
        lineSummaryLive.postValue(buildSummaryItems(updated))
    }

    /**
     * Only the first line feeds the two cards. The second card strips the prefixes that mean "next
     * vehicle". If stripping leaves nothing, for example when the status is only such a prefix,
     * the raw status text is shown.
     */
    private fun buildSummaryItems(lines: List<BusLineInfo>): List<BusRouteRealtimeCardUi> {
        val primary = lines.firstOrNull() ?: return emptyList()
        return listOf(
            BusRouteRealtimeCardUi("当前车辆", primary.nextStationText.ifBlank { "实时信息暂缺" }),
            BusRouteRealtimeCardUi(
                "下趟车辆",
                primary.statusText.ifBlank { "请稍后刷新" }
                    .replace("下趟", "")
                    .replace("下辆", "")
                    .replace("下一辆", "")
                    .trim()
                    .ifBlank { primary.statusText.ifBlank { "请稍后刷新" } }
            )
        )
    }

    private fun normalizeStationName(name: String): String {
        // The bracketed suffixes are removed before the single character, because removing that
        // character first would leave the empty brackets behind. Lowercasing makes Latin letters
        // compare without case.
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

    internal suspend fun updateOnMain(msg: String?) {
        // Switches to the main dispatcher to show a message; a null message shows nothing.
        withContext(Dispatchers.Main) {
            if (msg != null) {
                showText(msg)
            }
        }
    }
}
