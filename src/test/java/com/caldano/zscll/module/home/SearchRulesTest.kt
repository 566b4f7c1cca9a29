/*
 * Pins down behaviour the search, line and stop pages depend on: one follow record shared by every
 * page, a history list kept in order and capped, fallbacks when the web API is down, and a stop
 * with no lines. Tests drive the real pages through SearchTestSupport, and some call the view
 * model directly or stop StandInServer to reach those cases.
 */
package com.caldano.zscll.module.home

import com.caldano.zscll.R
import com.caldano.zscll.module.home.SearchTestSupport.idleUntil
import com.caldano.zscll.module.home.SearchTestSupport.openNext
import com.caldano.zscll.module.home.SearchTestSupport.openSearch
import com.caldano.zscll.module.home.SearchTestSupport.page
import com.caldano.zscll.module.home.SearchTestSupport.rows
import com.caldano.zscll.module.home.SearchTestSupport.search
import com.caldano.zscll.module.home.SearchTestSupport.tap
import com.caldano.zscll.module.home.SearchTestSupport.texts
import com.caldano.zscll.module.home.model.BusSearchItem
import com.caldano.zscll.module.home.model.BusSearchItemType
import com.garvevia.base.base.FragmentAttachActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The rules the search, line and stop pages rest on: shared follow key, history order, fallbacks and empty answers. */
@RunWith(RobolectricTestRunner::class)
class SearchRulesTest {

    @Before
    fun setUp() = SearchTestSupport.world()

    @After
    fun restart() {
        StandInServer.stop()
        StandInServer.start()
    }

    /**
     * Searches, taps the first result and builds the page that tap started.
     */
    private fun FragmentAttachActivity.openFirst(keyword: String): FragmentAttachActivity {
        search(keyword)
        idleUntil("results") { rows(R.id.item_bus_search_root).isNotEmpty() }
        tap(rows(R.id.item_bus_search_root).first())
        return openNext()
    }

    @Test
    fun aLineFollowedOnOnePageIsShownFollowedOnTheOthers() {
        val search = openSearch()
        search.search("71")
        idleUntil("results") { search.rows(R.id.item_bus_search_like_iv).isNotEmpty() }
        tap(search.rows(R.id.item_bus_search_like_iv).first())
        idleUntil("followed") { SearchTestSupport.followed("71路", "延安东路外滩", "静安寺") }

        // Following from the search list must show on the line page, whose heart then unfollows
        // the same record.
        val line = search.openFirst("71").page<BusRouteDetailFragment>()
        idleUntil("heart on the line page") { line.isLoading.value == true }
        tap(line.binding.favline)
        idleUntil("unfollowed") { !SearchTestSupport.followed("71路", "延安东路外滩", "静安寺") }
    }

    @Test
    fun historyHoldsEachOpenedResultOnceNewestFirstAndAtMostThirty() {
        val model = openSearch().page<BusLineFragment>().viewModel
        val items = (1..35).map { BusSearchItem(BusSearchItemType.STATION, "站$it", "", stationName = "站$it", cityCode = "310000") }
        kotlinx.coroutines.runBlocking {
            items.forEach { model.addHistory(it) }
            // All 35 items are added, then 站4 again: it goes to the front and is held only once,
            // and the list keeps 30, so the first three are 站4, 站35, 站34.
            model.addHistory(items[3])
        }
        val stored = model.historyStore.loadHistory()
        assertEquals(30, stored.size)
        assertEquals(listOf("站4", "站35", "站34"), stored.take(3).map { it.title })
        assertEquals(1, stored.count { it.title == "站4" })
    }

    @Test
    fun withoutTheWebApiTheLineComesFromTheMapSearchAndTheWalkFallsBackToTheStopLabel() {
        // With the server stopped, the line page still fills its header from the map search.
        StandInServer.stop()
        val line = openSearch().openFirst("71")
        idleUntil("line from the map search") { "首05:30 末23:00  全程6.9公里  票价2.0元" in line.texts() }
        // With no walk time, currentStationTitle falls back to 当前站点 and the realtime area shows
        // 实时信息暂缺.
        idleUntil("no walk") { line.page<BusRouteDetailFragment>().currentStationTitle.value == "当前站点" }
        assertTrue(line.texts().containsAll(listOf("当前车辆", "实时信息暂缺")))
    }

    @Test
    fun anUnknownStopShowsTheEmptyHintAndNoLines() {
        // Starts the stop page directly with an unknown stop, skipping the search.
        val stop = SearchTestSupport.start(android.os.Bundle().apply {
            putParcelable("INTENT_BUS_SEARCH_ITEM", BusSearchItem(BusSearchItemType.STATION, "无此站", "站点实时公交", stationName = "无此站", cityCode = "310000"))
            putString("INTENT_SELECT_CITY", "上海市")
            putString("INTENT_SELECT_CITY_ADCODE", "310000")
            putSerializable("fragmentClass", BusStationDetailFragment::class.java.name)
        })
        // The page must finish loading with 暂无可展示线路, no line rows and no 导航 button.
        idleUntil("loaded") { stop.page<BusStationDetailFragment>().viewModel.isLoadingLive.value == false && "暂无可展示线路" in stop.texts() }
        assertTrue(stop.rows(R.id.zhongshi_nearby_line_root_ll).isEmpty())
        assertFalse("导航" in stop.texts())
    }
}
