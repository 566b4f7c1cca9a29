/*
 * Turns the followed lines stored in Room into station cards for the followed list. refreshItems
 * recomputes uiItems and emptyState from the current line list, realtime map, loading flag and
 * filter. It keeps the lines the filter allows, groups them by boarding stop and city, and builds
 * one row per line with fallback texts. Passing true also starts a background realtime load for
 * all stored lines. The same class carries the follow toggle, a matcher for realtime results and a
 * city-name lookup.
 */
package com.caldano.zscll.module.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.db.impl.CollectLineListQuery
import app.util.SubwayNameMatcher
import com.caldano.zscll.data.db.entity.CollectLine
import com.caldano.zscll.module.home.model.HomePopupFilterType
import com.garvevia.base.base.BaseApp
import com.garvevia.base.util.ServiceProvider
import database.CollectLineDao
import database.CollectLineDaoImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import subway.BusLineInfo
import subway.CollectLineItem
import subway.StationCardItem

/** Every followed line, grouped by the stop it is boarded at, with its realtime arrival. */
class LineListViewModel(val lineDao: CollectLineDao) : ViewModel() {
    /**
     * A Room flow on the collectline table: it emits the whole table again after any write to it,
     * and asLiveData collects it only while observed.
     */
    val lineListLiveData: LiveData<List<CollectLine>> = (lineDao as CollectLineDaoImpl).let { daoImpl ->
        CoroutinesRoom.createFlow(daoImpl.db, false, arrayOf("collectline"),
            CollectLineListQuery(daoImpl, RoomSQLiteQuery.acquire("SELECT * FROM collectline", 0))).asLiveData()
    }
    /**
     * Keyed by lineKey; it starts empty, so the first rows show 暂无实时信息.
     */
    val realtimeInfo = MutableLiveData<Map<String, BusLineInfo>>(emptyMap())
    val realtimeLoading = MutableLiveData(false)
    val filterType = MutableLiveData(HomePopupFilterType.BUS_SUBWAY)
    val uiItems = MediatorLiveData<List<StationCardItem>>()
    val emptyState = MediatorLiveData<Boolean>()
    val busLineIndex = HomeRealtimeRepository()
    val reminderStore = LineReminderStore(BaseApp.application)

    // Adcode to city name, from the city table.
    @Suppress("UNCHECKED_CAST")
    val nameCache = lazy(ServiceProvider(20)) as Lazy<Map<String, String>>

    init {
        uiItems.addSource(lineListLiveData, Observer(LineListViewModelCallback(this, 0)::invoke))
        uiItems.addSource(realtimeInfo, Observer(LineListViewModelCallback(this, 1)::invoke))
        uiItems.addSource(realtimeLoading, Observer(LineListViewModelCallback(this, 2)::invoke))
        // A filter change rebuilds the rows from data already held, without a new realtime load.
        uiItems.addSource(filterType) { refreshItems(false) }
    }

    fun refreshItems(refreshRealtime: Boolean) {
        val lines = lineListLiveData.value.orEmpty()
        val realtime = realtimeInfo.value.orEmpty()
        val loading = realtimeLoading.value == true
        // Subway lines pass the subway filter, every other line the bus filter.
        val shown = lines.filter {
            // BUS_SUBWAY, or a null filter, keeps every line.
            when (filterType.value) {
                HomePopupFilterType.BUS -> !SubwayNameMatcher.isSubway(it.num)
                HomePopupFilterType.SUBWAY -> SubwayNameMatcher.isSubway(it.num)
                else -> true
            }
        }
        // The key station|cityCode puts a stop name shared by two cities on two cards; lines at
        // stop A in cities X and Y give keys A|X and A|Y.
        uiItems.value = shown.groupBy { "${stationOf(it)}|${it.cityCode}" }.map { (key, group) ->
            StationCardItem(key, stationOf(group.first()), group.map { line ->
                val bus = realtime[lineKey(line)]
                // A blank num shows busLineName. A blank terminus falls back to busEndstation,
                // then to 终点站未知. A stored reminder flag replaces the next-arrival text.
                CollectLineItem(
                    line,
                    line.num.ifBlank { line.busLineName },
                    stationOf(line),
                    "开往 ${line.last.ifBlank { line.busEndstation }.ifBlank { "终点站未知" }}",
                    bus?.etaText ?: if (loading) "实时查询中" else "暂无实时信息",
                    if (reminderStore.prefs.getBoolean(LineReminderStore.reminderKey(line), false)) "已设到站提醒" else bus?.nextEtaText.orEmpty(),
                )
            })
        }
        emptyState.value = shown.isEmpty()
        // realtimeLoading goes true before the IO work starts; with no stored lines, nothing is
        // fetched.
        if (refreshRealtime && lines.isNotEmpty()) {
            realtimeLoading.value = true
            viewModelScope.launch(Dispatchers.IO) { CollectLineGroupLoader(lines, this@LineListViewModel).load() }
        }
    }

    fun lineKey(line: CollectLine): String = HomeViewModel.lineKey(line)

    /** A realtime line is a followed line when its id, or its number and terminus, agree. */
    fun matchesLine(line: CollectLine, bus: BusLineInfo): Boolean =
        bus.lineId == line.busLineId || (HomeViewModel.normalizeStationName(bus.lineNum) == HomeViewModel.normalizeStationName(line.num) &&
            HomeViewModel.normalizeStationName(bus.destination) == HomeViewModel.normalizeStationName(line.last))

    suspend fun resolveCityName(cityCode: String): String = CityNameResolver(this, cityCode)()

    /**
     * Following inserts the row, and the insert makes the table flow above emit again; unfollowing
     * hands the line to DeleteCollectLineLambda.
     */
    suspend fun toggleFavorite(line: CollectLine, follow: Boolean) {
        if (follow) lineDao.insert(line) else DeleteCollectLineLambda(this, line).invoke(viewModelScope)
    }

    /**
     * Uses the stop name, else the first stop, else 未知站点, so a card never groups under a blank
     * name.
     */
    private fun stationOf(line: CollectLine) = line.stationName.ifBlank { line.first }.ifBlank { "未知站点" }
}
