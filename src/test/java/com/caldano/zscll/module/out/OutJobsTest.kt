/*
 * Exercises the out area end to end in Robolectric against StandInServer and the app's own
 * database: the city's attractions with pull-to-refresh and load-more, switching city, today's
 * weather and the 15-day forecast, favourites and trip memos. Pages are opened through
 * OutTestSupport as the app's openers build them. Their state is read back through visible texts,
 * adapter lists, started intents and SQL. The database keeps its rows from one page to the next,
 * so tests that count rows empty the table first. Every wait goes through idleUntil, because
 * requests and database writes finish off the main thread.
 */
package com.caldano.zscll.module.out

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.caldano.zscll.R
import com.caldano.zscll.data.bean.AttractionBean
import com.caldano.zscll.data.bean.DayWeather
import com.caldano.zscll.data.db.entity.Trip
import com.caldano.zscll.module.attraction.AttractionDetailsFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.caldano.zscll.module.out.OutTestSupport.column
import com.caldano.zscll.module.out.OutTestSupport.dialog
import com.caldano.zscll.module.out.OutTestSupport.exec
import com.caldano.zscll.module.out.OutTestSupport.idle
import com.caldano.zscll.module.out.OutTestSupport.idleUntil
import com.caldano.zscll.module.out.OutTestSupport.items
import com.caldano.zscll.module.out.OutTestSupport.open
import com.caldano.zscll.module.out.OutTestSupport.opened
import com.caldano.zscll.module.out.OutTestSupport.page
import com.caldano.zscll.module.out.OutTestSupport.tap
import com.caldano.zscll.module.out.OutTestSupport.texts
import com.caldano.zscll.module.out.OutTestSupport.view
import com.garvevia.base.base.FragmentAttachActivity
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** The out area's jobs, each from the out page as the Mine row opens it (FragmentAttachActivity + "fragmentClass"). */
@RunWith(RobolectricTestRunner::class)
class OutJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            StandInServer.start()
        }

        /**
         * The attractions the first Beijing page is expected to list, in order; the load-more test
         * also expects the city to have none beyond these five.
         */
        val BEIJING = listOf("故宫博物院", "天坛公园", "颐和园", "八达岭长城", "北海公园")
    }

    /** The day's summary line of the weather card ("北京 晴 -3~5℃"). */
    private fun weatherLine(root: View) = texts(root).firstOrNull { Regex("^\\S+ \\S+ -?\\d+~-?\\d+℃$").matches(it) }

    /** The out page once its city's attractions and weather are shown. */
    private fun openOut(): Pair<FragmentAttachActivity, OutFragment> {
        val opened = open(OutFragment::class.java)
        val page = opened.second
        // Waits for both the list and the weather line, because they arrive from separate
        // requests.
        idleUntil { names(page).isNotEmpty() && weatherLine(page.requireView()) != null }
        // Lets the automatic load-more run out, so later counts and emissions start from a still
        // page.
        settle(page)
        return opened
    }

    /** Waits until the page's list is no longer loading (a short list also gets the automatic load-more of its next page). */
    private fun settle(page: OutFragment) {
        // Two rounds, because the first load ends and a short list then starts a load-more; each
        // round waits for RefreshState.None and then gives the adapter a further second.
        repeat(2) {
            idleUntil { page.binding.refreshLayout.state == RefreshState.None }
            idle(1000)
        }
    }

    /** The days the forecast page lists. */
    private fun days(root: View) = items<DayWeather>(OutTestSupport.views(root).filterIsInstance<RecyclerView>().first())

    /**
     * Names in adapter order, which is the order the tests compare with BEIJING.
     */
    private fun names(page: OutFragment) = items<AttractionBean>(page.binding.recyclerAttraction).map { it.name }

    /** The heart of the row of [name]. */
    private fun heart(page: OutFragment, name: String): CheckedTextView =
        (view(page.requireView(), name).parent as View).findViewById(R.id.item_collect)

    @Test
    fun attractionsOfTheCityRefreshAndLoadMore() {
        val (_, page) = openOut()
        // The first visible text is the city title.
        assertEquals("北京", texts(page.requireView()).first())
        assertEquals(BEIJING, names(page))
        // Only the first three are checked as visible, since the RecyclerView need not lay out
        // rows below the screen.
        assertTrue(texts(page.requireView()).containsAll(BEIJING.take(3)))

        // Pulled down: the first page again, not added to the shown one.
        val lists = mutableListOf<List<AttractionBean>?>()
        // Records every value the LiveData emits from now on; clear drops the one delivered at
        // once on observe, so only the refresh's emissions are checked.
        page.viewModel.attractions.observe(page.viewLifecycleOwner) { lists += it }
        lists.clear()
        page.binding.refreshLayout.autoRefresh()
        idleUntil { lists.isNotEmpty() }
        settle(page)
        // If a refresh appended instead of replacing, one emission would hold ten names and this
        // check would fail.
        assertTrue(lists.all { list -> list!!.map { it.name } == BEIJING })
        assertEquals(BEIJING, names(page))

        // Pulled up: the next page of 15; the city has no more, so the list stays and the user is told.
        ShadowToast.reset()
        page.binding.refreshLayout.autoLoadMore()
        idleUntil { ShadowToast.showedToast("未查询到数据") }
        assertEquals(BEIJING, names(page))
        // pageNumber stays at 1 after the empty next page; OutRulesTest shows it at 0 when even
        // the first page fails.
        assertEquals(1, page.viewModel.pageNumber.value)
    }

    @Test
    fun anotherCityGivesItsOwnAttractionsAndWeather() {
        val (activity, page) = openOut()
        val beijingWeather = weatherLine(page.requireView())!!
        tap(page.requireView(), "切换城市")
        val picker = opened()
        assertEquals("com.caldano.zscll.module.bus.city.SelectCityFragment", picker.page())

        // The picker is never built: its result goes straight to the out page's activity as if
        // SelectCityFragment had returned 上海市.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("INTENT_SELECT_CITY", "上海市"))
        // Both the list and the weather must change before comparing; the weather line starts with
        // 上海 while the title keeps 上海市.
        idleUntil { "外滩" in names(page) && weatherLine(page.requireView())?.startsWith("上海 ") == true }
        settle(page)
        assertEquals("上海市", texts(page.requireView()).first())
        assertEquals(listOf("外滩", "豫园", "东方明珠", "上海博物馆"), names(page))
        assertNotEquals(beijingWeather, weatherLine(page.requireView()))
    }

    @Test
    fun todaysWeatherOfTheCity() {
        val (_, page) = openOut()
        val root = page.requireView()
        val line = weatherLine(root)!!
        assertTrue(line.startsWith("北京 "))
        // The second word of the summary line is the sky, which the card also shows on its own.
        val sky = line.split(" ")[1]
        assertTrue(texts(root).contains(sky))
        // Two parents up from the sky's text is the card, and its first ImageView must have a
        // drawable.
        assertNotNull((view(root, sky).parent.parent as View).let { card -> OutTestSupport.views(card).filterIsInstance<ImageView>().first().drawable })
        assertFalse(texts(root).contains("暂无天气"))
    }

    @Test
    fun weatherCardOpensTheFifteenDayForecastOfTheCity() {
        val (_, page) = openOut()
        tap(page.requireView(), "15日天气")
        val intent = opened()
        assertEquals("com.caldano.zscll.module.out.WeatherFragment", intent.page())
        assertEquals("北京", intent.getStringExtra("city"))

        val (_, forecast) = open<WeatherFragment>(intent)
        val root = forecast.requireView()
        // Waits for all 15 days, since the adapter fills only after the request returns.
        idleUntil { days(root).size == 15 }
        // Today as MM-dd in the default locale and time zone, which the forecast shows next to 今天.
        val today = SimpleDateFormat("MM-dd").format(Date())
        assertTrue(texts(root).containsAll(listOf("15日天气", "今天", today)))
        // At least one row joins low and high with a hyphen, e.g. "-3℃--1℃" matches, because each
        // end may carry its own minus sign.
        assertTrue(texts(root).any { Regex("^-?\\d+℃--?\\d+℃$").matches(it) })
    }

    @Test
    fun favouriteAndUnfavouriteAnAttraction() {
        // No favourites to start with, so every heart is unchecked and the table ends with exactly
        // one name.
        exec("DELETE FROM AttractionBean")
        val (_, page) = openOut()
        assertFalse(heart(page, "颐和园").isChecked)

        ShadowToast.reset()
        heart(page, "颐和园").performClick()
        // The insert runs off the main thread, so the table is polled until it holds the single
        // row.
        idleUntil { column("SELECT name FROM AttractionBean") == listOf("颐和园") }
        assertTrue(ShadowToast.showedToast("收藏成功"))
        assertTrue(heart(page, "颐和园").isChecked)

        // Shown again, the page marks what is stored.
        val (_, again) = openOut()
        idleUntil { heart(again, "颐和园").isChecked }
        assertFalse(heart(again, "故宫博物院").isChecked)

        heart(again, "颐和园").performClick()
        idleUntil { column("SELECT name FROM AttractionBean").isEmpty() }
        assertTrue(ShadowToast.showedToast("取消收藏"))
        assertFalse(heart(again, "颐和园").isChecked)
    }

    @Test
    fun attractionOpensItsDetails() {
        val (_, page) = openOut()
        tap(page.requireView(), "天坛公园")
        val intent = opened()
        assertEquals("com.caldano.zscll.module.attraction.AttractionDetailsFragment", intent.page())

        val (activity, details) = open<AttractionDetailsFragment>(intent)
        // The details page must show the content of the same bean the list received.
        val bean = page.viewModel.attractions.value!!.first { it.name == "天坛公园" }
        assertTrue(bean.content.isNotEmpty())
        // The visible texts, in order, are the back button, the title and the content, with
        // nothing else.
        assertEquals(listOf("返回", "天坛公园", bean.content), texts(details.requireView()))
        tap(details.requireView(), "返回")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tripButtonOpensMyMemos() {
        val (_, page) = openOut()
        tap(page.requireView(), "我的行程")
        assertEquals("com.caldano.zscll.module.out.TripFragment", opened().page())
    }

    @Test
    fun myMemosAreListed() {
        // An empty table, so the empty-state text appears.
        exec("DELETE FROM Trip")
        val (_, empty) = open(TripFragment::class.java)
        idleUntil { texts(empty.requireView()).contains("还没有备忘") }

        // Dates are stored as epoch milliseconds.
        exec("INSERT INTO Trip (content, date) VALUES (?, ?)", "带身份证", 1_767_225_600_000L)
        exec("INSERT INTO Trip (content, date) VALUES (?, ?)", "订酒店", 1_767_312_000_000L)
        val (_, page) = open(TripFragment::class.java)
        idleUntil { texts(page.requireView()).containsAll(listOf("带身份证", "订酒店")) }
        // Trip.getTime gives the text the row shows for its date, so the expected value comes from
        // the entity rather than from a format written here.
        val day = Trip(null, "", 1_767_225_600_000L).getTime()
        assertTrue(texts(page.requireView()).contains(day))
        assertFalse(texts(page.requireView()).contains("还没有备忘"))
    }

    @Test
    fun addAMemoAndEmptyTextIsRefused() {
        exec("DELETE FROM Trip")
        val (_, page) = open(TripFragment::class.java)
        tap(page.requireView(), "添加备忘")
        tap(dialog(), "确定")
        assertTrue(ShadowToast.showedToast("请输入备忘内容"))
        // After the refusal the dialog stays open, still showing 添加备忘.
        assertTrue(texts(dialog()).contains("添加备忘"))

        (view(dialog(), "请输入备忘内容") as EditText).setText("买高铁票")
        tap(dialog(), "确定")
        idleUntil { column("SELECT content FROM Trip") == listOf("买高铁票") && texts(page.requireView()).contains("买高铁票") }
        assertTrue(ShadowToast.showedToast("添加成功"))
    }

    @Test
    fun swipeAMemoAndDeleteItAfterTheConfirm() {
        exec("DELETE FROM Trip")
        exec("INSERT INTO Trip (content, date) VALUES (?, ?)", "带身份证", System.currentTimeMillis())
        val (_, page) = open(TripFragment::class.java)
        idleUntil { texts(page.requireView()).contains("带身份证") }
        val row = view(page.requireView(), "带身份证").parent as View
        val swipe = row.parent as View
        val delete = swipe.findViewById<View>(R.id.item_delete)
        // Before the swipe the delete button lies past the row's right edge, out of sight.
        assertTrue(delete.left >= swipe.width)

        // Dragged to the left: the row opens on its delete button.
        val y = swipe.height / 2f
        // All the events share one down time, as the events of a single gesture must.
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0).also {
            swipe.dispatchTouchEvent(it); it.recycle()
        }
        val from = swipe.width - 10f
        touch(MotionEvent.ACTION_DOWN, from)
        // Ten moves of an eighth of the button's width each drag it 1.25 widths to the left, the
        // same point the UP lands on.
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, from - step * delete.width / 8f)
        touch(MotionEvent.ACTION_UP, from - delete.width * 1.25f)
        idle()
        // Once the row is open, the button's right edge is inside the row.
        assertTrue(delete.right <= swipe.width)

        tap(page.requireView(), "删除")
        assertTrue(texts(dialog()).contains("确定删除吗？"))
        // The confirm dialog's own button is also labelled 删除, so this second tap searches the
        // dialog's views and not the page's.
        tap(dialog(), "删除")
        idleUntil { column("SELECT content FROM Trip").isEmpty() && !texts(page.requireView()).contains("带身份证") }
        assertTrue(ShadowToast.showedToast("删除成功"))
    }
}
