/*
 * Exercises the search flow end to end with the world that SearchTestSupport sets up: a search
 * page is started the way the home tab's search bar starts it, a keyword is typed and submitted,
 * and tapping a result makes the activity start the next page, which the test then builds itself
 * with openNext. The tests wait on visible texts or view model values rather than fixed delays,
 * because results, realtime arrivals and the walk time arrive asynchronously. Line and stop pages
 * are checked through their map markers, polylines and timeline adapters as well as their texts.
 */
package com.caldano.zscll.module.home

import com.amap.api.navi.AmapNaviPage
import com.caldano.zscll.R
import com.caldano.zscll.module.home.SearchTestSupport.followed
import com.caldano.zscll.module.home.SearchTestSupport.idle
import com.caldano.zscll.module.home.SearchTestSupport.idleUntil
import com.caldano.zscll.module.home.SearchTestSupport.openNext
import com.caldano.zscll.module.home.SearchTestSupport.openSearch
import com.caldano.zscll.module.home.SearchTestSupport.page
import com.caldano.zscll.module.home.SearchTestSupport.rows
import com.caldano.zscll.module.home.SearchTestSupport.search
import com.caldano.zscll.module.home.SearchTestSupport.tap
import com.caldano.zscll.module.home.SearchTestSupport.tapText
import com.caldano.zscll.module.home.SearchTestSupport.texts
import com.caldano.zscll.module.home.model.BusSearchItem
import com.garvevia.base.base.FragmentAttachActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** One test per job of the search, line and stop pages, reached from the home tab's search bar. */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {

    @Before
    fun setUp() = SearchTestSupport.world()

    /**
     * Submits keyword and waits until some result row shows first, so callers can tap rows knowing
     * the list has been filled.
     */
    private fun FragmentAttachActivity.searched(keyword: String, first: String) {
        search(keyword)
        idleUntil("results for $keyword") { rows(R.id.item_bus_search_root).any { first in SearchTestSupport.texts(it) } }
    }

    /** Search "71", open its first line (71路 towards 静安寺) and wait for the page to load. */
    private fun openLine(keyword: String = "71"): FragmentAttachActivity {
        val search = openSearch()
        search.searched(keyword, "${keyword}路")
        tap(search.rows(R.id.item_bus_search_root).first())
        val line = search.openNext()
        // The walk time is part of a longer text, hence the joined search for 步行 instead of an
        // exact match.
        idleUntil("line detail") { "下趟车辆" in line.texts() && "步行" in line.texts().joinToString() }
        return line
    }

    @Test
    fun searchListsTheLinesAndStopsOfTheCityForTheKeyword() {
        val search = openSearch()
        // A blank keyword runs no search: the results header stays hidden and the history stays
        // shown.
        search.search("   ")
        assertFalse("搜索结果" in search.texts())
        assertTrue("搜索历史" in search.texts())

        search.searched("71", "71路")
        assertTrue(search.texts().containsAll(listOf("开往 静安寺", "开往 延安东路外滩")))
        search.searched("人民广场", "人民广场")
        assertFalse("71路" in search.texts())
        // A stop result lists its lines in one text that starts with 71路 and also holds 18路, so no
        // line shows as a text of its own.
        assertTrue(search.texts().any { it.startsWith("71路") && "18路" in it })
    }

    @Test
    fun anOpenedResultIsKeptInTheHistoryForReuseUntilCleared() {
        val search = openSearch()
        search.searched("71", "71路")
        tap(search.rows(R.id.item_bus_search_root).first())
        // Opening a result starts the route detail page and saves the item, as JSON under
        // history_json, to the home_bus_search_history preferences.
        assertEquals(BusRouteDetailFragment::class.java.name, shadowOf(search).nextStartedActivity.getStringExtra("fragmentClass"))
        val prefs = SearchTestSupport.app.getSharedPreferences("home_bus_search_history", 0)
        idleUntil("stored") { prefs.getString("history_json", "")!!.contains("开往 静安寺") }

        // An empty keyword switches back to the history, which now holds the one opened result.
        search.search("")
        idleUntil("history") { search.rows(R.id.item_bus_search_root).size == 1 }
        assertTrue(search.texts().containsAll(listOf("搜索历史", "71路", "开往 静安寺")))
        tap(search.rows(R.id.item_bus_search_root).single())
        // Tapping the history row passes the stored item back with its lineId intact.
        val again = shadowOf(search).nextStartedActivity.extras!!.getParcelable<BusSearchItem>("INTENT_BUS_SEARCH_ITEM")!!
        assertEquals("310100000101", again.lineId)

        // Clearing removes the preference key entirely, not just its contents; 取消 then finishes
        // the page.
        search.tapText("清空")
        idleUntil("cleared") { search.rows(R.id.item_bus_search_root).isEmpty() }
        assertFalse(prefs.contains("history_json"))
        assertEquals("历史记录已清空", ShadowToast.getTextOfLatestToast())
        search.tapText("取消")
        assertTrue(search.isFinishing)
    }

    @Test
    fun theHeartOfALineResultFollowsAndUnfollowsIt() {
        val search = openSearch()
        search.searched("71", "71路")
        tap(search.rows(R.id.item_bus_search_like_iv).first())
        // The follow key is the line name with its first and last stops, here 71路 from 延安东路外滩 to
        // 静安寺.
        idleUntil("followed") { followed("71路", "延安东路外滩", "静安寺") && ShadowToast.getTextOfLatestToast() == "已加入我的关注" }
        tap(search.rows(R.id.item_bus_search_like_iv).first())
        idleUntil("unfollowed") { !followed("71路", "延安东路外滩", "静安寺") && ShadowToast.getTextOfLatestToast() == "已取消关注" }
    }

    @Test
    fun theLineDetailShowsTheLineItsStopsRealtimeAndTheWalkToMyStop() {
        val line = openLine()
        val texts = line.texts()
        assertTrue(texts.containsAll(listOf("71路", "延安东路外滩", "静安寺", "首05:30 末23:00  全程6.9公里  票价2.0元", "当前车辆", "下趟车辆")))
        assertTrue(texts.any { it.startsWith("距延安东路外滩步行") && it.endsWith("分钟") })
        val page = line.page<BusRouteDetailFragment>()
        val map = page.binding.mapView.map
        // Markers follow the six stops in travel order, and the polyline must have at least one
        // point per stop.
        assertEquals(listOf("延安东路外滩", "西藏中路延安东路", "人民广场", "成都北路北京西路", "南京西路石门一路", "静安寺"), map.mapScreenMarkers.map { it.title })
        assertTrue(map.polylines.single().points.size >= 6)
        // The timeline: my stop (the first one) is current; 人民广场 is the stop nearest to me.
        val timeline = page.binding.recyclerRouteTimeline
        assertEquals(6, timeline.adapter!!.itemCount)
        // Position 2 is 人民广场, the third marker, which the timeline tags as nearest to the location
        // set in world().
        assertTrue("离我最近" in SearchTestSupport.texts(timeline.layoutManager!!.findViewByPosition(2)!!))

        // A second line opens with its own times, distance and fare.
        val other = openLine("123")
        assertTrue("首06:00 末22:00  全程6.7公里  票价2.0元" in other.texts())
    }

    @Test
    fun theLineDetailReversesFollowsNavigatesReloadsAndCloses() {
        val line = openLine()
        val page = line.page<BusRouteDetailFragment>()
        line.tapText("⇄ 换向")
        // Reversing swaps the direction, so 静安寺 becomes the first marker and comes before 延安东路外滩
        // in the texts.
        idleUntil("reversed") { page.binding.mapView.map.mapScreenMarkers.firstOrNull()?.title == "静安寺" }
        assertEquals(listOf("静安寺", "延安东路外滩"), line.texts().filter { it == "静安寺" || it == "延安东路外滩" }.take(2))

        tap(page.binding.favline)
        // The heart on this page sets isLoading to true once the line is followed, alongside the
        // toast.
        idleUntil("followed") { page.isLoading.value == true && ShadowToast.getTextOfLatestToast() == "已加入我的关注" }

        line.tapText("导航")
        idleUntil("navigation") { AmapNaviPage.getInstance().lastRequest != null }
        // Navigation ends at 延安东路外滩 even after the reversal.
        assertEquals("延安东路外滩", AmapNaviPage.getInstance().lastRequest.end.name)

        line.tapText("刷新")
        idleUntil("reloaded") { page.viewModel.isLoadingLive.value == false }
        line.tapText("71路")
        assertEquals(BusLineInfoFragment::class.java.name, shadowOf(line).nextStartedActivity.getStringExtra("fragmentClass"))
        // The back button is found by its 返回 content description, and tapping it finishes the
        // activity.
        tap(SearchTestSupport.views(line.window.decorView).first { it.contentDescription == "返回" })
        assertTrue(line.isFinishing)
    }

    @Test
    fun theStopDetailListsItsLinesWithRealtimeAndOpensNavigatesAndUnfollows() {
        val search = openSearch()
        search.searched("人民广场", "人民广场")
        tap(search.rows(R.id.item_bus_search_root).first())
        // peekNextStartedActivity leaves the intent in place so openNext can still take it;
        // nextStartedActivity would consume it.
        assertEquals(BusStationDetailFragment::class.java.name, shadowOf(search).peekNextStartedActivity().getStringExtra("fragmentClass"))
        val stop = search.openNext()
        val page = stop.page<BusStationDetailFragment>()
        // 人民广场 has four line rows, and the page counts as loaded only once the walk text appears
        // as well.
        idleUntil("stop lines") { stop.rows(R.id.zhongshi_nearby_line_root_ll).size == 4 && "步行" in stop.texts().joinToString() }
        val texts = stop.texts()
        assertTrue(texts.containsAll(listOf("人民广场", "71路", "延安东路外滩 · 开往 静安寺", "18路", "豫园 · 开往 南京东路河南中路")))
        assertTrue(texts.any { it.startsWith("距人民广场步行") })
        assertTrue(page.binding.mapView.map.mapScreenMarkers.any { it.title == "人民广场" })
        assertTrue(page.binding.mapView.map.polylines.isNotEmpty())

        tap(stop.rows(R.id.zhongshi_nearby_line_unlike_btn).first())
        // The heart on a stop's line row flips that line's isCollected in lineListLive, and a
        // second tap flips it back.
        idleUntil("followed") { page.viewModel.lineListLive.value!!.first().isCollected }
        tap(stop.rows(R.id.zhongshi_nearby_line_unlike_btn).first())
        idleUntil("removed") { !page.viewModel.lineListLive.value!!.first().isCollected && ShadowToast.getTextOfLatestToast() == "已取消关注" }

        stop.tapText("导航")
        idleUntil("navigation") { AmapNaviPage.getInstance().lastRequest?.end?.name == "人民广场" }
        tap(stop.rows(R.id.zhongshi_nearby_line_root_ll).first())
        // A line row opens that line with the stop carried in stationName.
        val line = shadowOf(stop).nextStartedActivity.extras!!.getParcelable<BusSearchItem>("INTENT_BUS_SEARCH_ITEM")!!
        assertEquals("人民广场", line.stationName)
        stop.tapText("刷新")
        idleUntil("reloaded") { page.viewModel.isLoadingLive.value == false }
        tap(SearchTestSupport.views(stop.window.decorView).first { it.contentDescription == "返回" })
        assertTrue(stop.isFinishing)
    }

    @Test
    fun theOlderLinePageOpensFromTheLineTitleAndItsTimelineOpensTheTappedStop() {
        val line = openLine()
        line.tapText("71路")
        val info = line.openNext()
        val timeline = info.page<BusLineInfoFragment>().binding.recyclerRouteTimeline
        idleUntil("line info") { "延安东路外滩 -> 静安寺" in info.texts() && (timeline.adapter?.itemCount ?: 0) > 0 }
        assertEquals(6, timeline.adapter!!.itemCount)
        // Tapping the first timeline stop opens the stop page for 延安东路外滩.
        tap(timeline.layoutManager!!.findViewByPosition(0)!!)
        val next = shadowOf(info).nextStartedActivity
        assertEquals(BusStationDetailFragment::class.java.name, next.getStringExtra("fragmentClass"))
        assertEquals("延安东路外滩", next.extras!!.getParcelable<BusSearchItem>("INTENT_BUS_SEARCH_ITEM")!!.title)
        assertNotEquals(null, info.texts().firstOrNull { it.startsWith("首05:30") })
        // Lets any work started by the last tap finish before the test ends.
        idle()
    }
}
