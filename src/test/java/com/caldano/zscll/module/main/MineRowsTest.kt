/*
 * Runs once per Mine tab row as a parameterised Robolectric test: it starts the app from
 * SplashActivity, follows the started intent into MainActivity, switches to the Mine tab, clicks
 * the row with the given title and checks that the new intent names the expected fragment. It then
 * builds a FragmentAttachActivity from that intent and checks the named fragment is the one shown.
 */
package com.caldano.zscll.module.main

import android.content.Intent
import android.os.Looper
import androidx.core.view.children
import com.caldano.zscll.R
import com.garvevia.base.base.BaseSplashActivity
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.widget.view.ListMenuItem
import ext.sp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.time.Duration

/** Each area's row on the Mine tab of the running app (Splash -> Main -> Mine) opens its entry page. */
@RunWith(ParameterizedRobolectricTestRunner::class)
class MineRowsTest(private val title: String, private val page: String) {

    companion object {
        /**
         * Each title maps to a class path under com.caldano.zscll.module, and name = "{0}" labels
         * each run by its title.
         */
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun rows() = listOf(
            "附近公交" to "bus.BusFragment",
            "周边站点" to "bus.station.StationFragment",
            "乘车指南" to "bus.skill.SkillFragment",
            "黄历" to "bus.calendar.CalendarFragment",
            "我的爱车" to "car.CarFragment",
            "出行" to "out.OutFragment",
            "城市打卡" to "punch.PunchFragment",
            "乘车码" to "qrcode.CodeFragment",
            "日程" to "schedule.ScheduleFragment",
            "地铁" to "subway.SubwayFragment",
        ).map { (title, page) -> arrayOf<Any>(title, "com.caldano.zscll.module.$page") }

        @JvmStatic
        @BeforeClass
        fun server() {
            // Started once for the whole class rather than for each run.
            StandInServer.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    /** Runs the main looper until the app has asked for its next activity. */
    private fun nextStarted(): Intent {
        // Polls up to 300 times at 100 ms of looper time, 30 seconds in all, and consumes the
        // intent it returns.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(app).nextStartedActivity?.let { return it }
        }
        throw AssertionError("no activity started")
    }

    @Test
    fun rowOpensItsPage() {
        // Committed synchronously before SplashActivity is built, so the splash takes the
        // already-agreed path on to the next activity.
        app.sp().edit().putBoolean(BaseSplashActivity.READ_AND_AGREE, true).commit()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // MainActivity is built from the intent the splash started, as the running app would do.
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted()).setup().get()
        main.findViewById<android.view.View>(R.id.radio_4).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.supportFragmentManager.findFragmentByTag("MineFragment") as MineFragment

        // single fails the run if no row, or more than one row, carries the title.
        mine.binding.llItem.children.filterIsInstance<ListMenuItem>().single { it.title == title }.performClick()
        val intent = nextStarted()
        assertEquals(FragmentAttachActivity::class.java.name, intent.component!!.className)
        // The page's name only; the station map also gets the city the bus page keeps (北京 until one is picked).
        assertEquals(if (title == "周边站点") setOf("fragmentClass", "city") else setOf("fragmentClass"), intent.extras!!.keySet())
        if (title == "周边站点") assertEquals("北京", intent.getStringExtra("city"))
        assertEquals(page, intent.getStringExtra("fragmentClass"))

        val host = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        // Half a second of looper time lets the page attach its fragment to android.R.id.content
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val shown = host.supportFragmentManager.findFragmentById(android.R.id.content)!!
        assertEquals(page, shown.javaClass.name)
        assertTrue(shown.requireView().isShown)
    }
}
