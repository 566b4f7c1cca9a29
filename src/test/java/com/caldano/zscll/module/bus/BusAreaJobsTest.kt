/*
 * Each test builds a FragmentAttachActivity for one bus page and drives it as a user would:
 * clicks, typed text and touch events. It then polls with settle until the screen or a started
 * intent shows the result. Pages that start others are not followed on their own: the test reads
 * the started intent from the shadow, builds it by hand, and feeds results back with
 * receiveResult. Expected values come from the server's answers or its bundled JSON files, so the
 * assertions follow that data and not copies kept in the test.
 */
package com.caldano.zscll.module.bus

import com.caldano.zscll.settle
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.MapView
import com.caldano.zscll.R
import com.caldano.zscll.data.bean.BusLine
import com.caldano.zscll.data.bean.LineMap
import com.caldano.zscll.data.helper.AroundLocation
import com.caldano.zscll.module.main.MainActivity
import com.caldano.zscll.module.main.MineFragment
import com.garvevia.base.base.BaseAdapter
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.widget.view.ListMenuItem
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import java.time.Duration
import java.time.LocalDate

/**
 * The bus area's jobs, each from its entry page opened the way the Mine page's rows open it
 * (FragmentAttachActivity with the "fragmentClass" extra), on the stand-in server and the AMap
 * stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class BusAreaJobsTest {

    /**
     * One server serves the whole class, and the system properties set with it stay in place for
     * every later test in the JVM.
     */
    companion object {
        private lateinit var server: String

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The base URL returned here is kept for ask, which sends requests straight to it.
            server = StandInServer.start()
            // Buses run 05:30-23:00 in the stand-in data: its clock is set to mid-morning, so a run at night sees them too.
            System.setProperty("zscll.standin.time", "10:00")
            // Unlike AppStart's default, this always overwrites any value given with -D.
            System.setProperty("zscll.amap.location", "31.2304,121.4737,上海市,310000")
        }

        /**
         * These names are compared as plain strings with the fragmentClass extra of started
         * intents.
         */
        private const val BUS = "com.caldano.zscll.module.bus.BusFragment"
        private const val LINE = "com.caldano.zscll.module.bus.LineDetailFragment"
        private const val CITY = "com.caldano.zscll.module.bus.city.SelectCityFragment"
        private const val CALENDAR = "com.caldano.zscll.module.bus.calendar.CalendarFragment"
        private const val SKILL = "com.caldano.zscll.module.bus.skill.SkillFragment"
    }

    /**
     * The application Robolectric made for the current test; every helper builds its intents and
     * reads its preferences through it.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A sentinel compared by identity in settle: only this exact lambda means no condition was
     * given.
     */
    private val NEVER: () -> Boolean = { false }

    private fun open(page: String, extras: Bundle = Bundle()): FragmentActivity {
        // The page name is written into the caller's bundle itself, next to its extras.
        extras.putSerializable("fragmentClass", page)
        return open(Intent(app, FragmentAttachActivity::class.java).putExtras(extras))
    }

    /**
     * setup() runs create through resume before the activity is returned.
     */
    private fun open(intent: Intent): FragmentActivity =
        Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()

    /** Runs the main looper (app time goes on) while background work answers, until [done]. */
    private fun settle(done: () -> Boolean = NEVER): Boolean {
        // Without a condition, this runs ten rounds of settle(100) and returns false, which
        // callers ignore. With a condition, it polls up to 500 rounds and returns true as soon as
        // the condition holds.
        repeat(if (done === NEVER) 10 else 500) {
            settle(100)
            if (done()) return true
        }
        // A final check after the last round, so a condition met during that round is still
        // reported.
        return done()
    }

    /**
     * Unlike AppStart's version, empty strings are kept and Compose semantics are not read, so
     * positions such as texts(line)[0] count every shown TextView.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Only the rows the RecyclerView has attached as child views are listed, not the adapter's
     * whole list.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun withText(root: View, text: String): View {
        val found = ArrayList<View>()
        // findViewsWithText matches any view whose text contains the given string, ignoring case,
        // so the exact comparison below picks the right one.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // first throws when no TextView has exactly that text, so the test fails right here.
        return found.first { it is TextView && it.text.toString() == text }
    }

    /**
     * peek leaves the intent queued, so polling can read it again and again; a later
     * nextStartedActivityForResult call takes it off.
     */
    private fun started(activity: Activity): Intent? = shadowOf(activity).peekNextStartedActivityForResult()?.intent

    /** A stand-in service's answer, asked the way the app asks it (original host in the Host header). */
    private fun ask(host: String, pathAndQuery: String): String =
        OkHttpClient().newCall(Request.Builder().url(server + pathAndQuery).header("Host", host).build())
            .execute().use { it.body!!.string() }

    /** The stop's row, scrolled to the way a user would (stops found later may be listed above the first shown). */
    @Suppress("UNCHECKED_CAST")
    private fun stopRow(activity: Activity, name: String): View? {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_nearby_stations)
        // The index is found in the adapter's full list, so a stop below the screen is still
        // found; the (公交站) suffix some names carry is ignored.
        val at = (list.adapter as BaseAdapter<AroundLocation>).currentList.indexOfFirst { it.name.removeSuffix("(公交站)") == name }
        // null tells callers the stop is not listed yet, and the polling in openBus relies on
        // that.
        if (at < 0) return null
        list.scrollToPosition(at)
        // Idling the main looper lets the scroll lay out the row before the children are searched.
        shadowOf(Looper.getMainLooper()).idle()
        // The attached row is picked by its name TextView, because rows near it are attached too.
        return rows(list).firstOrNull { it.findViewById<TextView>(R.id.name).text.toString() == name }
    }

    private fun stopNames(activity: Activity) = rows(activity.findViewById(R.id.recycler_view_nearby_stations))
        .map { it.findViewById<TextView>(R.id.name).text.toString() }

    /**
     * Each stop row nests its own RecyclerView of lines; only the line rows attached there are
     * counted.
     */
    private fun lineRows(row: View) = rows(row.findViewById(R.id.item_recyclerView))

    private fun openBus(city: String): FragmentActivity {
        // commit writes synchronously, so the city is stored before the page is built and reads
        // it.
        app.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).edit().putString("city", city).commit()
        // For 上海, the wait lasts until 人民广场's row shows lines; any other city ends it after one
        // round, and those callers wait for their own condition.
        return open(BUS).also { bus -> settle { stopRow(bus, "人民广场")?.let { lineRows(it).isNotEmpty() } == true || city != "上海" } }
    }

    // ---- Bus: nearby stops ----

    @Test
    fun busShowsTheSavedCitysStopsWithTheirLinesAndExpandsAStop() {
        val bus = openBus("上海")
        // !! fails here if the stop never appeared during openBus's wait.
        val row = stopRow(bus, "人民广场")!!
        // 人民广场 is served by 71路 and 18路 in both directions: four lines, two shown until expanded.
        assertEquals("4条线路", row.findViewById<TextView>(R.id.num).text.toString())
        // A collapsed stop shows only two of its lines.
        assertEquals(2, lineRows(row).size)
        // Each line row names where it is heading, with the 开往 prefix.
        assertTrue(texts(lineRows(row)[0]).any { it.startsWith("开往") })
        row.findViewById<View>(R.id.expand_container).performClick()
        // The row is looked up again on every poll, because expanding may rebind it or move it.
        assertTrue(settle { lineRows(stopRow(bus, "人民广场")!!).size == 4 })
        assertEquals("收起", stopRow(bus, "人民广场")!!.findViewById<TextView>(R.id.tv_expand).text.toString())
        // A second click on the same container collapses the row back to two lines.
        stopRow(bus, "人民广场")!!.findViewById<View>(R.id.expand_container).performClick()
        assertTrue(settle { lineRows(stopRow(bus, "人民广场")!!).size == 2 })
    }

    @Test
    fun tappingALineOfAStopOpensItsLiveDetail() {
        val bus = openBus("上海")
        val line = lineRows(stopRow(bus, "人民广场")!!)[0]
        // The first text is taken as the line's name and the 开往 text as its destination; both must
        // arrive in the started intent's BusLine.
        val (name, towards) = texts(line).let { it[0] to it.first { t -> t.startsWith("开往") }.removePrefix("开往") }
        line.performClick()
        // The start is polled for instead of expected at once.
        assertTrue(settle { started(bus) != null })
        val detail = started(bus)!!
        assertEquals(LINE, detail.getStringExtra("fragmentClass"))
        assertEquals("人民广场", detail.getStringExtra("station_name"))
        // This must match the city code in the zscll.amap.location value set for the class.
        assertEquals("310000", detail.getStringExtra("city_code"))
        val busLine = detail.getParcelableExtra<BusLine>("bus_line_bean")!!
        // Name and destination are compared as a pair, so swapped fields fail.
        assertEquals(listOf(name, towards), listOf(busLine.bus_staname, busLine.bus_endstan))
    }

    @Test
    fun aLineTappedAtASecondStopOpensAtThatStop() {
        val bus = openBus("上海")
        lineRows(stopRow(bus, "人民广场")!!)[0].performClick()
        assertTrue(settle { started(bus) != null })
        // The first start is taken off the queue, so the check below can only see the second one.
        shadowOf(bus).nextStartedActivityForResult
        // The lines found for the first stop must not answer the second tap.
        lineRows(stopRow(bus, "西藏中路延安东路")!!)[0].performClick()
        assertTrue(settle { started(bus) != null })
        assertEquals("西藏中路延安东路", started(bus)!!.getStringExtra("station_name"))
    }

    @Test
    fun aCityPickedOnTheBusPageIsSavedAndItsStopsShown() {
        val bus = openBus("上海")
        // The city picker is started for a result; the test builds it from the recorded intent
        // itself.
        bus.findViewById<View>(R.id.city_select).performClick()
        assertTrue(settle { started(bus) != null })
        val forResult = shadowOf(bus).nextStartedActivityForResult
        assertEquals(CITY, forResult.intent.getStringExtra("fragmentClass"))
        val picker = open(forResult.intent)
        // Typing filters the city list, which updates only after settling.
        picker.findViewById<EditText>(R.id.et_city).setText("杭州")
        val cities = picker.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(settle { rows(cities).any { texts(it).firstOrNull() == "杭州" } })
        rows(cities).first { texts(it).firstOrNull() == "杭州" }.performClick()
        // This hands the picker's result code and intent to the bus page, as if the picker had
        // finished normally.
        shadowOf(bus).receiveResult(forResult.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        // Every stop named on any 杭州市 line in the bundled transit data.
        val hangzhou = cityStops("杭州市")
        // Every shown stop must belong to 杭州, so a stop still showing from 上海 fails the check.
        assertTrue(settle { stopNames(bus).isNotEmpty() && hangzhou.containsAll(stopNames(bus)) })
        assertTrue(texts(bus.window.decorView).contains("杭州"))
        // The pick is saved under city in MyAppPrefs, the key that openBus writes as well.
        assertEquals("杭州", app.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).getString("city", null))
    }

    // ---- Line detail ----

    private fun openLine(): FragmentActivity {
        // The extras the line detail page is opened with: the boarding stop, a BusLine for 71路,
        // and the city code.
        val extras = Bundle().apply {
            putString("station_name", "人民广场")
            putParcelable("bus_line_bean", BusLine("人民广场", "静安寺", "71路", "71", "71路", "71路"))
            putString("city_code", "310000")
        }
        // Waits until the stop strip has at least one row.
        return open(LINE, extras).also { line -> settle { rows(line.findViewById(R.id.recyclerView)).isNotEmpty() } }
    }

    /**
     * The strip is read from the adapter's full list, so stops scrolled out of view are included.
     */
    @Suppress("UNCHECKED_CAST")
    private fun strip(line: Activity) =
        (line.findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseAdapter<LineMap>).currentList.map { it.bus_staname }

    @Test
    fun lineDetailShowsTheStripAtTheBoardingStopAndTheBusesComing() {
        // What the realtime service says about 71路 towards 静安寺 at 人民广场 now.
        val record = ask("api.yujn.cn", "/api/chezhan.php?type=text&city=上海&line=人民广场")
            .split("🚌").firstOrNull { it.startsWith("71路") && it.contains("开往：静安寺") }.orEmpty()
        // Stops still to go, from the server's record; null when there is no matching record or it
        // has no such field, and then no bus should be listed.
        val togo = record.lines().firstOrNull { it.startsWith("剩余站数：") }?.removePrefix("剩余站数：")
        val line = openLine()
        val buses = line.findViewById<RecyclerView>(R.id.real_time_recyclerView)
        // When togo is null, the wait ends after one round.
        settle { togo == null || rows(buses).isNotEmpty() }

        // The whole 71路 strip from one end to the other, in the order the server gives it.
        assertEquals(listOf("延安东路外滩", "西藏中路延安东路", "人民广场", "成都北路北京西路", "南京西路石门一路", "静安寺"), strip(line))
        // The boarding stop is marked by a shown view whose content description is 上车站; exactly
        // one row, 人民广场's, may carry it.
        val boarding = rows(line.findViewById(R.id.recyclerView)).filter { row ->
            ArrayList<View>().also { row.findViewsWithText(it, "上车站", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.any { it.isShown }
        }
        // The row's last text is taken as its stop name.
        assertEquals(listOf("人民广场"), boarding.map { texts(it).last() })
        val coming = rows(buses).map { texts(it).first() }
        if (togo == null) {
            assertTrue(texts(line.window.decorView).contains("暂无车辆信息"))
        } else {
            // The bus shows how many stops it still has to go (its minutes are an estimate).
            val stops = if (togo == "即将到站") "0" else togo.removeSuffix("站")
            assertEquals(1, coming.size)
            // Two spaces separate the minutes from the stops. The minutes may be any number, but
            // the stop count must match the server: with togo 3站, 约12分钟  还有3站 passes.
            assertTrue(coming[0], Regex("约\\d+分钟  还有${stops}站").matches(coming[0]))
        }
    }

    @Test
    fun aLineIsFollowedAndUnfollowed() {
        val first = openLine()
        // The follow toggle is found by its 收藏 label, and must be Checkable.
        val heart = withText(first.window.decorView, "收藏")
        assertFalse((heart as Checkable).isChecked)
        heart.performClick()
        // The toast appears once the save completes, so the looper is settled before reading the
        // latest toast.
        settle()
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast())

        // Stored: the page opened again knows the line is followed.
        val again = openLine()
        val stored = withText(again.window.decorView, "收藏")
        assertTrue(settle { (stored as Checkable).isChecked })
        stored.performClick()
        settle()
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast())
        // A third, fresh page confirms that the removal was stored too.
        assertFalse((withText(openLine().window.decorView, "收藏") as Checkable).isChecked)
    }

    @Test
    fun switchingDirectionTurnsTheStripAround() {
        val line = openLine()
        // The direction switch is found by its 换向 label.
        withText(line.window.decorView, "换向").performClick()
        assertTrue(settle { strip(line).firstOrNull() == "静安寺" })
        assertEquals("延安东路外滩", strip(line).last())
        val header = texts(line.window.decorView)
        // The header shows the new start, an arrow text padded with spaces, then the boarding
        // stop, as three consecutive texts.
        assertEquals(listOf("静安寺", " → ", "人民广场"), header.subList(header.indexOf("静安寺"), header.indexOf("静安寺") + 3))
    }

    // ---- City choice ----

    @Test
    fun cityPickerJumpsByLetterFindsByTextAndReturnsThePick() {
        // The picker is opened on its own, not for a result, yet it still sets a result when a
        // city is chosen.
        val picker = open(CITY)
        val cities = picker.findViewById<RecyclerView>(R.id.recyclerView)
        val letters = picker.findViewById<RecyclerView>(R.id.recyclerView_letter)
        assertTrue(settle { rows(cities).isNotEmpty() && rows(letters).isNotEmpty() })
        // A letter header row comes before its cities, so A precedes 安庆.
        assertEquals(listOf("A", "安庆"), rows(cities).take(2).map { texts(it).first() })

        // Tapping a letter scrolls the list until that letter's header is the first shown row.
        rows(letters).first { texts(it).first() == "G" }.performClick()
        assertTrue(settle { rows(cities).firstOrNull()?.let { texts(it).first() } == "G" })
        // The tapped letter takes the text_city_select colour.
        assertEquals(app.getColor(R.color.text_city_select), withText(letters, "G").let { (it as TextView).currentTextColor })

        // A search replaces the grouped list, leaving 深圳 as the first row.
        picker.findViewById<EditText>(R.id.et_city).setText("深圳")
        assertTrue(settle { rows(cities).firstOrNull()?.let { texts(it).first() } == "深圳" })
        // Clicking a city finishes the picker with RESULT_OK and puts the name under
        // INTENT_SELECT_CITY.
        rows(cities).first().performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("深圳", shadowOf(picker).resultIntent.getStringExtra("INTENT_SELECT_CITY"))
        assertTrue(picker.isFinishing)
    }

    // ---- Almanac calendar ----

    private fun almanacOf(date: LocalDate): String {
        // The expected almanac comes from the server itself; month and day are sent without
        // leading zeros.
        val d = JsonParser.parseString(ask("www.36jxs.com", "/api/Commonweal/almanac?sun=${date.year}-${date.monthValue}-${date.dayOfMonth}"))
            .asJsonObject.getAsJsonObject("data")
        // The same line the page must show: the lunar, ganzhi and zodiac parts joined by two
        // spaces, with the zodiac after 属.
        return "农历${d["lunar"].asString}  ${d["ganzhi"].asString}  属${d["zodiac"].asString}"
    }

    /** Taps [day] of the month the calendar shows (six weeks from the Sunday on or before the 1st). */
    private fun tap(calendar: CalendarView, day: LocalDate) {
        // The calendar's first child is taken as the grid of the month shown.
        val month = calendar.getChildAt(0)
        // DayOfWeek runs from Monday as 1 to Sunday as 7, and mod 7 puts Sunday at 0. For a month
        // starting on a Wednesday, the 15th gives 3 + 15 - 1 = 17, which is row 2, column 3.
        val offset = day.withDayOfMonth(1).dayOfWeek.value % 7 + day.dayOfMonth - 1
        // The centre of the column: cell width times (column + 0.5).
        val x = month.width / 7f * (offset % 7 + 0.5f)
        // Six rows fill the height, one for each week of the grid.
        val y = month.height / 6f * (offset / 7 + 0.5f)
        val now = SystemClock.uptimeMillis()
        // A down and an up 50 ms later at the same point make a tap.
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        month.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun aPickedDateShowsItsAlmanacAndTodayComesBack() {
        val today = LocalDate.now()
        val page = open(CALENDAR)
        assertTrue(settle { texts(page.window.decorView).contains(almanacOf(today)) })

        // Another day of this month: the 15th, unless today is the 15th, so the almanac shown must
        // change.
        val other = if (today.dayOfMonth == 15) today.withDayOfMonth(16) else today.withDayOfMonth(15)
        tap(page.findViewById(R.id.calendar_view), other)
        assertTrue(settle { texts(page.window.decorView).contains(almanacOf(other)) })
        // The 宜 and 忌 parts share one view, separated by a newline.
        assertTrue(texts(page.window.decorView).any { it.startsWith("宜：") && it.contains("\n忌：") })

        page.findViewById<View>(R.id.back_today).performClick()
        assertTrue(settle { texts(page.window.decorView).contains(almanacOf(today)) })
    }

    @Test
    fun theSolarTermInForceTodayHasItsCard() {
        // The term in force: the latest day up to today that begins one.
        var day = LocalDate.now()
        // Walks back a day at a time until the calendar library names a solar term; terms come
        // about every two weeks, so the loop is short.
        while (Calendar().apply { year = day.year; month = day.monthValue; this.day = day.dayOfMonth }.solarTerm.isNullOrEmpty()) {
            day = day.minusDays(1)
        }
        val term = Calendar().apply { year = day.year; month = day.monthValue; this.day = day.dayOfMonth }.solarTerm
        // The card texts for that term are read from the bundled almanac data.
        val texts = javaClass.getResourceAsStream("/standin/data/almanac.json")!!.reader().use { JsonParser.parseReader(it) }
            .asJsonObject.getAsJsonArray("terms").map { it as JsonObject }.first { it["name"].asString == term }

        val page = open(CALENDAR)
        // The yuanyin text is waited for first; the other three must then be shown as well.
        assertTrue(settle { texts(page.window.decorView).contains(texts["yuanyin"].asString) })
        assertTrue(texts(page.window.decorView).containsAll(listOf(texts["xishu"].asString, texts["meishi"].asString, texts["yiji"].asString)))
    }

    // ---- Riding-safety guides ----

    @Test
    fun aChosenGuideShowsItsImages() {
        val skills = open(SKILL)
        // The second card opens guide 2 (six images).
        (withText(skills.window.decorView, "安全乘车，快乐随行").parent as View).performClick()
        // The card starts the detail page synchronously, so peeking works without settling first.
        val guide = started(skills)!!
        assertEquals("com.caldano.zscll.module.bus.skill.SkillDetailFragment", guide.getStringExtra("fragmentClass"))
        // A type of -1 would mean the extra is missing.
        assertEquals(2, guide.getIntExtra("type", -1))
        val images = open(guide).findViewById<RecyclerView>(R.id.recyclerView)
        // Waits until the adapter holds all six images.
        assertTrue(settle { images.adapter?.itemCount == 6 })
    }

    // ---- Station map ----

    private fun markers(page: Activity) = page.findViewById<MapView>(R.id.map_view).map.mapScreenMarkers.map { it.title }

    /**
     * Stop names joined over every line of the city in the bundled transit data; a city missing
     * from the file makes first throw.
     */
    private fun cityStops(city: String): Set<String> =
        javaClass.getResourceAsStream("/standin/data/transit.json")!!.reader().use { JsonParser.parseReader(it) }
            .asJsonObject.getAsJsonArray("cities").map { it as JsonObject }.first { it["name"].asString == city }
            .getAsJsonArray("lines").flatMap { l -> l.asJsonObject.getAsJsonArray("stops").map { it.asJsonObject["name"].asString } }.toSet()

    /** The station map as the Mine tab's row opens it, for the city the bus page keeps. */
    private fun openStation(): FragmentActivity {
        // The station page takes its city from the same preference the bus page writes.
        app.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).edit().putString("city", "上海").commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // radio_4 is the Mine tab, as in StartChainTest.
        main.findViewById<View>(R.id.radio_4).performClick()
        settle()
        // The Mine fragment is found by its tag, and then the 周边站点 row among its ListMenuItem
        // children.
        val mine = main.supportFragmentManager.findFragmentByTag("MineFragment") as MineFragment
        mine.binding.llItem.children.filterIsInstance<ListMenuItem>().single { it.title == "周边站点" }.performClick()
        // The row's start is taken off the application's queue and built by hand, and then the map
        // is waited on until markers appear.
        return open(shadowOf(main).nextStartedActivity).also { page -> settle { markers(page).isNotEmpty() } }
    }

    @Test
    fun stationMapMarksTheCitysStops() {
        val page = openStation()
        // Marker titles may carry the (公交站) suffix; with it removed, they must equal every 上海市
        // stop exactly.
        assertEquals(cityStops("上海市"), markers(page).map { it.removeSuffix("(公交站)") }.toSet())
    }

    @Test
    fun locateMeShowsMyPlaceAndTheStopsNearestToIt() {
        // Permissions are granted before the page opens, so locating proceeds without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val page = openStation()
        page.findViewById<View>(R.id.img_locate).performClick()
        val map = page.findViewById<MapView>(R.id.map_view).map
        // Locating turns on the my-location layer and cuts the markers down to ten stops.
        assertTrue(settle { map.isMyLocationEnabled && markers(page).size == 10 })
        // All ten must still be stops of 上海市.
        assertTrue(cityStops("上海市").containsAll(markers(page).map { it.removeSuffix("(公交站)") }))
    }

    @Test
    fun theMapZoomsInAndOut() {
        val page = openStation()
        val map = page.findViewById<MapView>(R.id.map_view).map
        val zoom = map.cameraPosition.zoom
        page.findViewById<View>(R.id.img_magnify).performClick()
        settle()
        // Each magnify click raises the zoom by exactly one level.
        assertEquals(zoom + 1, map.cameraPosition.zoom)
        page.findViewById<View>(R.id.img_reduce).performClick()
        settle()
        page.findViewById<View>(R.id.img_reduce).performClick()
        settle()
        // Two reduce clicks from zoom + 1 end one level below the starting zoom.
        assertEquals(zoom - 1, map.cameraPosition.zoom)
    }
}
