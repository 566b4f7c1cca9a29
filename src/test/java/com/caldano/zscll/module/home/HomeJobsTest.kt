/*
 * Drives the home tab of MainActivity against StandInServer and a location set through a system
 * property. Each test calls world, then homeTab, and waits with idleUntil for the located city,
 * the map camera or the arrival cards before it taps anything. A tap's effect is checked in one of
 * three places: the intent the activity starts next, whose fragmentClass extra names the page, the
 * latest toast, or the last request AmapNaviPage received. The view model's data and the bound
 * rows change on later frames, so checks that depend on them sit behind idleUntil rather than
 * after a single idle.
 */
package com.caldano.zscll.module.home

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.navi.AmapNaviPage
import com.caldano.zscll.R
import com.caldano.zscll.module.home.HomeTestSupport.homeTab
import com.caldano.zscll.module.home.HomeTestSupport.idleUntil
import com.caldano.zscll.module.home.HomeTestSupport.nextPage
import com.caldano.zscll.module.home.HomeTestSupport.open
import com.caldano.zscll.module.home.HomeTestSupport.page
import com.caldano.zscll.module.home.HomeTestSupport.tap
import com.caldano.zscll.module.home.HomeTestSupport.texts
import com.caldano.zscll.module.home.HomeTestSupport.world
import com.caldano.zscll.util.dialog.CommonBindDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The home tab's jobs, from tab 1 of MainActivity. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * contentBinding is read with !!, so these helpers throw until the fragment has bound its
     * content.
     */
    private fun HomeFragment.content() = contentBinding!!
    private fun HomeFragment.cards() = content().liebiaoFujinzhandianKapianRv
    // The rows are bound a frame after the view model's cards change: wait until they show them.
    private fun HomeFragment.withArrivals() = idleUntil("arrivals") {
        // Ready when at least two menu entries have a line and the stop list shows exactly three
        // rows. Each entry with a line must also have its lineName among the visible texts of the
        // row with the same index, so rows and entries are matched by position.
        val menu = viewModel.refreshMenu.value.orEmpty()
        menu.count { it.hasLine } >= 2 && cards().childCount == 3 &&
            menu.indices.all { i -> !menu[i].hasLine || menu[i].lineName in texts(cards().row(i)) }
    }
    private fun RecyclerView.row(i: Int) = getChildAt(i)

    @Test
    fun theSetLocationIsShownOnTheMap() {
        // The defaults put the device in 上海市 with the location permission granted.
        world()
        val (_, home) = homeTab()
        idleUntil("located") { home.content().commonLocation.text == "上海市" }
        val target = home.content().mapView.map.cameraPosition.target
        // The camera centres on the latitude and longitude given in SHANGHAI, to within 1e-4
        // degrees.
        assertEquals(31.2304, target.latitude, 1e-4)
        assertEquals(121.4737, target.longitude, 1e-4)
    }

    @Test
    fun withoutThePermissionTheDialogExplainsAndBeijingIsShown() {
        // Without the permission, the home tab attaches a CommonBindDialog. single() fails if
        // there is none or more than one.
        world(grantLocation = false)
        val (activity, home) = homeTab()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CommonBindDialog<*>>().single()
        // Cancelling takes the fallback path: the city becomes 北京市, the camera moves to its
        // latitude and a toast names the switch.
        tap(dialog.requireView().findViewById(R.id.btn_cancel))
        idleUntil("fallback") { home.content().commonLocation.text == "北京市" }
        assertEquals(39.9042, home.content().mapView.map.cameraPosition.target.latitude, 1e-4)
        assertEquals("未授予定位权限，已切换默认城市", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theThreeNearestStopsShowAsMarkersAndCardsWithArrivals() {
        world()
        val (_, home) = homeTab()
        home.withArrivals()
        assertEquals(listOf("人民广场", "西藏中路延安东路", "淮海中路黄陂南路"), home.content().mapView.map.mapScreenMarkers.map { it.title })
        val first = texts(home.cards().row(0))
        // The first card must show its stop, its distance, the navigation button and a line
        // heading that starts with "71路 开往". first.toString() puts all its texts in the failure
        // message.
        assertTrue(first.toString(), first.containsAll(listOf("人民广场", "200米", "导航")) && first.any { it.startsWith("71路 开往") })
    }

    @Test
    fun pullingDownLocatesAgainAndRefreshReloadsTheArrivals() {
        world()
        val (_, home) = homeTab()
        home.withArrivals()
        // Set before the pull, so the relocation the pull starts reports 杭州市 with region code
        // 330100.
        System.setProperty("zscll.amap.location", "30.2741,120.1551,杭州市,330100")
        // A finger pulls the page down from its top by 140 dp.
        val page = home.content().gundongHomeSv
        val t = SystemClock.uptimeMillis()
        // Offsets are in dp and scaled by the display density into pixels, so 140 dp at density 2
        // moves 280 px. All four events share downTime t, and the two moves come before the
        // release.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_MOVE to 140f, MotionEvent.ACTION_UP to 140f)
            .forEach { (action, dy) -> page.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, 10f + dy * page.resources.displayMetrics.density, 0)) }
        // Waiting for isRefreshing to be false as well means the pull's refresh has ended, not
        // only that the city label changed.
        idleUntil("relocated") { home.content().commonLocation.text == "杭州市" && home.viewModel.isRefreshing.value == false }
        // Every nearby stop must carry cityCode "0571", so Shanghai stops still in the list keep
        // the wait going.
        idleUntil("stops of 杭州") { home.viewModel.nearbyStations.isNotEmpty() && home.viewModel.nearbyStations.all { it.cityCode == "0571" } }
        home.withArrivals()
        // The refresh runs on a background thread and may end within one idle: it shows as a new list.
        val shown = home.viewModel.followItems.value
        tap(home.content().anniuFujinzhandianZhankaiTv)
        // !== compares identity, so a newly published list counts even when its contents equal the
        // old one.
        idleUntil("reloaded") { home.viewModel.followItems.value !== shown }
        home.withArrivals()
    }

    @Test
    fun aFollowedLineShowsUnderMyFollowsWithItsArrival() {
        world()
        val (activity, home) = homeTab()
        home.withArrivals()
        // Follows the first card's line. The wait also needs realtimeLoading to be false, so the
        // arrival lookup for the followed line has ended.
        tap(home.cards().row(0).findViewById(R.id.zhongshi_nearby_station_line_like_btn))
        idleUntil("followed") { home.content().liebiaoWodeguanzhuRv.childCount == 1 && home.viewModel.realtimeLoading.value == false }
        val row = texts(home.content().liebiaoWodeguanzhuRv.getChildAt(0))
        // The row's texts are read by position: the line number, then the stop and direction, then
        // an arrival text other than 暂无实时信息.
        assertTrue(row.toString(), row[0] == "71" && row[1].startsWith("人民广场 · 开往") && row[2] != "暂无实时信息")
        assertEquals("人民广场", home.content().wenziWodeguanzhuZhanmingTv.text)
        tap(home.content().anniuQuanbuguanzhuTv)
        // The all-follows button starts a FragmentAttachActivity whose fragmentClass extra names
        // LineListFragment.
        assertEquals(LineListFragment::class.java.name, activity.nextPage()!!.page())
        // A new start of the app reads it back.
        val (_, again) = homeTab()
        // A second MainActivity built in the same test finds the followed line, so follows outlive
        // the first activity and its view model.
        idleUntil("read back") { again.content().liebiaoWodeguanzhuRv.childCount == 1 }
    }

    @Test
    fun moreThanTwoFollowedLinesFoldAndUnfold() {
        world()
        val (_, home) = homeTab()
        home.withArrivals()
        (0..2).forEach { tap(home.cards().row(it).findViewById(R.id.zhongshi_nearby_station_line_like_btn)) }
        idleUntil("three followed") { home.viewModel.collectLines.value.orEmpty().size == 3 }
        // Folded, the list keeps to two rows while more lines are followed, and the toggle's text
        // switches with each tap.
        assertEquals(2, home.content().liebiaoWodeguanzhuRv.childCount)
        assertEquals("展开 ∨", home.content().anniuWodeguanzhuZhankaiTv.text)
        tap(home.content().anniuWodeguanzhuZhankaiTv)
        idleUntil("unfolded") { home.content().liebiaoWodeguanzhuRv.childCount == 3 }
        assertEquals("收起 ∧", home.content().anniuWodeguanzhuZhankaiTv.text)
    }

    @Test
    fun navigatingToAStopHandsItToTheNavigation() {
        world()
        val (_, home) = homeTab()
        home.withArrivals()
        tap(home.cards().row(0).findViewById(R.id.zhongshi_nearby_station_navi_tv))
        // The end point of the last request handed to AmapNaviPage carries the card's stop name.
        assertEquals("人民广场", AmapNaviPage.getInstance().lastRequest.end.name)
    }

    @Test
    fun aStopsAndALinesDetailOpenFromTheCard() {
        world()
        val (activity, home) = homeTab()
        home.withArrivals()
        // Tapping the stop name opens BusStationDetailFragment. Tapping the line row opens
        // BusRouteDetailFragment with the line as a BusSearchItem under INTENT_BUS_SEARCH_ITEM.
        tap(home.cards().row(0).findViewById(R.id.wenzi_fujin_zhandian_mingcheng_tv))
        assertEquals(BusStationDetailFragment::class.java.name, activity.nextPage()!!.page())
        tap(home.cards().row(0).findViewById(R.id.zhongshi_nearby_station_line_root_ll))
        // nextPage removes the intent from Robolectric's queue of started activities, so this call
        // sees the route page and not the station page.
        val line = activity.nextPage()!!
        assertEquals(BusRouteDetailFragment::class.java.name, line.page())
        assertEquals("71路", line.getParcelableExtra<com.caldano.zscll.module.home.model.BusSearchItem>("INTENT_BUS_SEARCH_ITEM")!!.lineNum)
    }

    @Test
    fun theSearchBarOpensTheBusSearchForTheCity() {
        world()
        val (activity, home) = homeTab()
        // The search entry passes the located city's name as INTENT_SELECT_CITY, so the wait for
        // 上海市 must come first.
        idleUntil("located") { home.content().commonLocation.text == "上海市" }
        tap(home.content().anniuSousuoRukouLl)
        val search = activity.nextPage()!!
        assertEquals(BusLineFragment::class.java.name, search.page())
        assertEquals("上海市", search.getStringExtra("INTENT_SELECT_CITY"))
    }

    @Test
    fun aChosenCityRecentresTheMapAndItsCardsNameItsOwnStops() {
        // Starts in 广州市, so the chosen city differs from the located one.
        world("23.125,113.27,广州市,440100")
        val (activity, home) = homeTab()
        home.withArrivals()
        tap(home.content().commonLocation)
        val picker = activity.nextPage()!!
        assertEquals(HomeCitySelectFragment::class.java.name, picker.page())
        // Robolectric does not launch an activity that startActivity asked for, so open builds the
        // picker from the started intent's extras.
        val (cityPage, cities) = open(HomeCitySelectFragment::class.java, picker.extras ?: Bundle())
        // The pinyin "hangzhou" matches only 杭州市, leaving one row.
        cities.binding.etHomeCityQuery.setText("hangzhou")
        idleUntil("found") { cities.binding.recyclerHomeCity.childCount == 1 }
        tap(cities.binding.recyclerHomeCity.getChildAt(0))
        // The picker's result is read from its shadow and given to the home activity through
        // receiveResult, as the system would on return.
        val chosen = shadowOf(cityPage).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(cityPage).resultCode)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, chosen)
        idleUntil("recentred") { home.content().commonLocation.text == "杭州市" }
        val camera = home.content().mapView.map.cameraPosition
        // A chosen city moves the camera at zoom 12, with its latitude checked to within 0.05
        // degrees.
        assertEquals(12f, camera.zoom)
        assertEquals(30.27, camera.target.latitude, 0.05)
        // 7路 runs in both cities: its cards name the stops of 杭州's 7路, not those of 广州's.
        idleUntil("stops of 杭州") { home.viewModel.nearbyStations.isNotEmpty() && home.viewModel.nearbyStations.all { it.cityCode == "0571" } }
        home.withArrivals()
        // Only rows whose heading starts with "7路 开往" are kept. At least one must exist, and each
        // must name one of the listed 杭州 stops as its current stop.
        val seven = (0 until 3).map { texts(home.cards().row(it)) }.filter { row -> row.any { it.startsWith("7路 开往") } }
        assertTrue(seven.toString(), seven.isNotEmpty() && seven.all { row -> row.any { Regex("当前第\\d+站\\((武林门|武林广场|凤起路|六公园|龙翔桥|湖滨|西湖文化广场)\\)").containsMatchIn(it) } })
    }

    @Test
    fun tenTapsOnTheNearbyTitleNameTheRealtimeSource() {
        world()
        val (_, home) = homeTab()
        home.withArrivals()
        // Each tap idles before the next. The toast is checked only after the tenth, with the
        // source named as the app shows it.
        repeat(10) { tap(home.content().anniuFujinzhandianBiaotiTv) }
        assertEquals("当前实时公交API：yujn实时API(主)", ShadowToast.getTextOfLatestToast())
    }
}
