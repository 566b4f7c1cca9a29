/*
 * Drives the followed-lines list under Robolectric: each test inserts followed lines straight into
 * the app database, opens LineListFragment with Shanghai's city name and adcode, then waits for
 * the cards to appear. The list groups followed lines into one card per stop, and each card holds
 * a nested list of line rows, so the helpers reach the outer list and the first row of its first
 * card. Reminder tests read the written events back from CalendarContract through
 * FakeCalendarProvider.
 */
package com.caldano.zscll.module.home

import android.Manifest
import android.provider.CalendarContract
import android.widget.NumberPicker
import app.di.AppComponent
import com.caldano.zscll.R
import com.caldano.zscll.data.db.dao.AppDatabase
import com.caldano.zscll.data.db.entity.CollectLine
import com.caldano.zscll.module.home.HomeTestSupport.app
import com.caldano.zscll.module.home.HomeTestSupport.idleUntil
import com.caldano.zscll.module.home.HomeTestSupport.nextPage
import com.caldano.zscll.module.home.HomeTestSupport.open
import com.caldano.zscll.module.home.HomeTestSupport.page
import com.caldano.zscll.module.home.HomeTestSupport.tap
import com.caldano.zscll.module.home.HomeTestSupport.texts
import com.caldano.zscll.module.home.HomeTestSupport.world
import com.caldano.zscll.util.dialog.CommonBindDialog
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.os.Bundle
import android.widget.PopupWindow

/** The followed list as the home tab opens it ("全部关注"), its reminders and its filter. */
@RunWith(RobolectricTestRunner::class)
class LineListJobsTest {
    /**
     * Reaches the database through the Hilt-generated application component, so the test writes
     * through the app's own provider; the cast to AppDatabase is needed before cityPunchDao can be
     * called.
     */
    private fun dao() = ((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent).appDatabaseProvider.get().let { (it as AppDatabase).cityPunchDao() }
    // The code the app stores with a followed line is the adcode (the home tab's location, the bus pages' city_code).
    private fun follow(num: String, stop: String, end: String) = runBlocking(Dispatchers.IO) {
        // Blocks until the insert has run on Dispatchers.IO, so the row exists before the next
        // idle wait checks the list.
        dao().insert(CollectLine(num, stop, end, stop, stop, end, "${num}路", "${num}路", num, "", "310000"))
    }
    private fun openList() = open(LineListFragment::class.java, Bundle().apply { putString("INTENT_SELECT_CITY", "上海市"); putString("INTENT_SELECT_CITY_ADCODE", "310000") })
    private fun LineListFragment.cards() = binding.liebiaoWodeguanzhuRv
    /**
     * The first line row of the first card's nested list; callers wait for a card before using it,
     * since an empty list has no child 0.
     */
    private fun LineListFragment.firstLine() = (cards().getChildAt(0).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.liebiao_guanzhu_zhandian_xianlu_rv)).getChildAt(0)

    @Test
    fun followedLinesShowByStopWithArrivalsElseTheEmptyText() {
        world()
        val (_, empty) = openList()
        idleUntil("empty") { empty.binding.wenziWodeguanzhuKongTv.isShown }
        // Following after the list is already open means the list must pick up database changes
        // without being reopened; the two different stops make two cards.
        follow("71", "人民广场", "静安寺")
        follow("123", "淮海中路黄陂南路", "豫园")
        // A card is drawn before its arrivals come in, so the wait also needs the 暂无实时信息
        // placeholder gone from the first card.
        idleUntil("cards") { empty.cards().childCount == 2 && "暂无实时信息" !in texts(empty.cards().getChildAt(0)) }
        val first = texts(empty.cards().getChildAt(0))
        assertTrue(first.toString(), first.containsAll(listOf("人民广场", "71", "开往 静安寺")) && "暂无实时信息" !in first)
    }

    @Test
    fun aLineOpensItsDetailTheStopItsCardAndUnfollowRemovesIt() {
        world()
        follow("71", "人民广场", "静安寺")
        val (activity, list) = openList()
        idleUntil("card") { list.cards().childCount == 1 }
        tap(list.firstLine().findViewById(R.id.wenzi_guanzhu_xianlu_name_tv))
        assertEquals(BusRouteDetailFragment::class.java.name, activity.nextPage()!!.page())
        tap(list.cards().getChildAt(0).findViewById(R.id.hang_guanzhu_zhandian_biaoti_ll))
        assertEquals(BusStationDetailFragment::class.java.name, activity.nextPage()!!.page())
        // Unfollowing the only line leaves no card, which brings the empty text back.
        tap(list.firstLine().findViewById(R.id.anniu_guanzhu_xianlu_unlike_btn))
        idleUntil("unfollowed") { list.binding.wenziWodeguanzhuKongTv.isShown }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aReminderIsWrittenToTheCalendarAndMarksTheLine() {
        world()
        // The reminder writes through CalendarContract, so FakeCalendarProvider is registered
        // under its authority and both calendar permissions are granted, which skips the prompt.
        Robolectric.setupContentProvider(FakeCalendarProvider::class.java, CalendarContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        follow("71", "人民广场", "静安寺")
        val (_, list) = openList()
        idleUntil("card") { list.cards().childCount == 1 }
        // Each call opens a fresh reminder dialog, found as the newest CommonBindDialog among the
        // list's child fragments, sets 7:30, toggles the given weekday buttons and then saves or
        // deletes.
        fun remind(save: Boolean, vararg days: Int) {
            tap(list.firstLine().findViewById(R.id.anniu_guanzhu_xianlu_tixing_ll))
            val dialog = list.childFragmentManager.fragments.filterIsInstance<CommonBindDialog<*>>().last()
            val view = dialog.requireView()
            view.findViewById<NumberPicker>(R.id.xuanzhe_tixing_shi_np).value = 7
            view.findViewById<NumberPicker>(R.id.xuanzhe_tixing_fen_np).value = 30
            days.forEach { tap(view.findViewById(it)) }
            tap(view.findViewById(if (save) R.id.anniu_tixing_baocun_tv else R.id.tixing_delete_tv))
        }
        remind(save = false)
        // Deleting when no reminder was saved writes no event.
        assertEquals(0, app.contentResolver.query(CalendarContract.Events.CONTENT_URI, null, null, null, null)!!.use { it.count })
        remind(save = true)
        // Monday off, Saturday on: the second save replaces the first.
        remind(save = true, R.id.anniu_tixing_zhouyi_tv, R.id.anniu_tixing_zhouliu_tv)
        idleUntil("marked") { texts(list.firstLine()).contains("已设到站提醒") }
        // One event remains, and its rule shows the days before toggling were Monday to Friday:
        // Monday off and Saturday on gives TU,WE,TH,FR,SA.
        app.contentResolver.query(CalendarContract.Events.CONTENT_URI, arrayOf(CalendarContract.Events.RRULE), null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("FREQ=WEEKLY;BYDAY=TU,WE,TH,FR,SA", it.getString(0))
        }
        assertEquals("提醒已保存到系统日历", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutCalendarPermissionNothingIsWritten() {
        world()
        Robolectric.setupContentProvider(FakeCalendarProvider::class.java, CalendarContract.AUTHORITY)
        follow("71", "人民广场", "静安寺")
        val (activity, list) = openList()
        idleUntil("card") { list.cards().childCount == 1 }
        tap(list.firstLine().findViewById(R.id.anniu_guanzhu_xianlu_tixing_ll))
        tap(list.childFragmentManager.fragments.filterIsInstance<CommonBindDialog<*>>().last().requireView().findViewById(R.id.anniu_tixing_baocun_tv))
        val request = shadowOf(activity).lastRequestedPermission
        // Answers the activity's own pending request, by its code, with PERMISSION_DENIED for each
        // permission it asked for.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_DENIED })
        idleUntil("refused") { ShadowToast.getTextOfLatestToast() == "您拒绝了授予权限，相关功能不可用" }
        assertEquals(0, app.contentResolver.query(CalendarContract.Events.CONTENT_URI, null, null, null, null)!!.use { it.count })
    }

    @Test
    fun theFilterPopupShowsBusOrSubwayLines() {
        world()
        follow("71", "人民广场", "静安寺")
        follow("地铁2号线", "人民广场", "浦东国际机场")
        val (_, list) = openList()
        // Both lines share the stop 人民广场, so they make a single card.
        idleUntil("card") { list.cards().childCount == 1 }
        fun choose(id: Int) {
            // Tapping the action bar shows the filter popup, which is Robolectric's latest popup
            // window; each radio button in it reshapes the view model's uiItems.
            tap(list.binding.actionBar)
            val popup: PopupWindow = shadowOf(app).latestPopupWindow!!
            tap(popup.contentView.findViewById(id))
        }
        choose(R.id.rb_subway)
        assertEquals(listOf("地铁2号线"), list.viewModel.uiItems.value!!.flatMap { c -> c.lines.map { it.name } })
        choose(R.id.rb_bus)
        assertEquals(listOf("71"), list.viewModel.uiItems.value!!.flatMap { c -> c.lines.map { it.name } })
        choose(R.id.rb_bus_subway)
        assertEquals(2, list.viewModel.uiItems.value!!.single().lines.size)
    }
}
