/*
 * Exercises the weather tab of MainActivity: the located city, the permission dialog with its
 * Beijing fallback, the fields read from the weather answer, the city picker, pull to refresh and
 * a failed request. Each test calls world to start StandInServer and set the location and
 * permissions. It then opens the tab with weatherTab and waits with loaded before asserting.
 * Expected values come from amap, which asks the same server about the same adcode. The tests
 * therefore compare the screen and view model with that answer rather than with fixed numbers.
 */
package com.caldano.zscll.module.weather

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldano.zscll.R
import com.caldano.zscll.module.weather.WeatherTestSupport.HANGZHOU
import com.caldano.zscll.module.weather.WeatherTestSupport.amap
import com.caldano.zscll.module.weather.WeatherTestSupport.idle
import com.caldano.zscll.module.weather.WeatherTestSupport.idleUntil
import com.caldano.zscll.module.weather.WeatherTestSupport.loaded
import com.caldano.zscll.module.weather.WeatherTestSupport.shown
import com.caldano.zscll.module.weather.WeatherTestSupport.tap
import com.caldano.zscll.module.weather.WeatherTestSupport.views
import com.caldano.zscll.module.weather.WeatherTestSupport.weatherTab
import com.caldano.zscll.module.weather.WeatherTestSupport.world
import com.caldano.zscll.util.dialog.CommonBindDialog
import com.garvevia.base.base.FragmentAttachActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** The weather tab's jobs, from tab 2 of MainActivity. */
@RunWith(RobolectricTestRunner::class)
class WeatherJobsTest {

    @Test
    fun withThePermissionTheSetLocationsCityIsShown() {
        world()
        val (activity, weather) = weatherTab()
        weather.loaded()
        assertTrue(activity.supportFragmentManager.fragments.none { it is CommonBindDialog<*> })
        // The SHANGHAI property names 上海市, and the line starts with 上海 and a space.
        assertTrue(weather.binding.locationWeatherText.text.startsWith("上海 "))
    }

    @Test
    fun withoutThePermissionTheDialogExplainsAndBeijingIsShown() {
        world(grantLocation = false)
        val (activity, weather) = weatherTab()
        // The home tab (shown first) asks too; the weather tab's dialog is the later one.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CommonBindDialog<*>>().last()
        val texts = views(dialog.requireView()).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.any { it.contains("定位") })
        // Cancel refuses without asking the system, and the tab then shows Beijing's weather.
        tap(dialog.requireView().findViewById(R.id.btn_cancel))
        weather.loaded()
        assertTrue(weather.binding.locationWeatherText.text.startsWith("北京 "))
    }

    @Test
    fun theTabReadsNowHighLowHumidityWindIconAndFourDays() {
        world()
        val (_, weather) = weatherTab()
        weather.loaded()
        // live is lives[0] of the base answer, and casts are the forecast days in forecasts[0] of
        // the all answer, both for adcode 310000.
        val live = amap("310000", all = false)
        val casts = amap("310000", all = true).getAsJsonArray("casts").map { it.asJsonObject }
        fun s(o: com.google.gson.JsonObject, k: String) = o.get(k).asString
        assertEquals("${s(live, "temperature")}°", weather.binding.nowTemperature.text.toString())
        assertEquals("最高${s(casts[0], "daytemp")}° 最低${s(casts[0], "nighttemp")}°", weather.binding.todayMaxAndMinTemperature.text.toString())
        assertEquals("上海 湿度${s(live, "humidity")}% ${s(live, "weather")}", weather.binding.locationWeatherText.text.toString())
        // airQualityText holds the wind power with 级 appended, and uvText holds the wind
        // direction, so these fields carry wind data whatever their names say.
        assertEquals("${s(live, "windpower")}级", weather.viewModel.airQualityText.value)
        assertEquals(s(live, "winddirection"), weather.viewModel.uvText.value)
        // The icon's resource id must be the one WeatherIconMap maps the live weather text to.
        assertEquals(
            app.data.WeatherIconMap.weatherIcons[s(live, "weather")],
            shadowOf(weather.binding.mainWeatherIcon.drawable).createdFromResId
        )
        val days = weather.viewModel.forecastDays.value!!
        assertEquals(4, days.size)
        casts.forEachIndexed { i, cast ->
            val (day, night) = s(cast, "dayweather") to s(cast, "nightweather")
            // When day and night weather match, the text is shown once; otherwise the two are
            // joined with 转, so 晴 and 多云 give 晴转多云.
            assertEquals(if (day == night) day else "${day}转$night", days[i].weatherText)
            // Month and day lose their leading zeros: month 03 and day 05 give 3月5日.
            assertEquals(s(cast, "date").split("-").let { "${it[1].toInt()}月${it[2].toInt()}日" }, days[i].dateText)
        }
    }

    @Test
    fun theSearchIconOpensTheCityPickerAndTheChosenCitysWeatherShows() {
        world()
        val (activity, weather) = weatherTab()
        weather.loaded()
        val shanghai = weather.shown()
        tap(weather.binding.mainSearchIcon)
        // nextStartedActivityForResult hands out the intent started for a result; its
        // fragmentClass extra names the picker page.
        val opened = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.caldano.zscll.module.home.HomeCitySelectFragment", opened.intent.getStringExtra("fragmentClass"))

        // The picker is built by hand from that intent, and its result is later passed back to the
        // weather activity with receiveResult.
        val picker = Robolectric.buildActivity(FragmentAttachActivity::class.java, opened.intent).setup().get()
        idle()
        picker.findViewById<TextView>(R.id.et_home_city_query).text = "广州"
        val list = picker.findViewById<RecyclerView>(R.id.recycler_home_city)
        // The list is filtered and bound on later frames: tap once its first row is 广州.
        idleUntil("filtered") { list.childCount > 0 && views(list.getChildAt(0)).any { it is TextView && it.text.startsWith("广州") } }
        tap(list.getChildAt(0))
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        shadowOf(activity).receiveResult(opened.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idleUntil("广州") { weather.binding.locationWeatherText.text.startsWith("广州 ") }
        weather.loaded()
        assertEquals("${amap("440100", all = false).get("temperature").asString}°", weather.binding.nowTemperature.text.toString())
        // drop(1) skips the location line, so at least one of the remaining fields must differ
        // between 上海 and 广州.
        assertNotEquals(shanghai.drop(1), weather.shown().drop(1))
    }

    @Test
    fun pullingDownReloadsTheShownCity() {
        world()
        val (_, weather) = weatherTab()
        weather.loaded()
        // The device has moved on; a pull reloads the city on screen, it does not locate again.
        System.setProperty("zscll.amap.location", HANGZHOU)
        val loads = mutableListOf<Boolean>()
        // observeForever first delivers the current false, then each change, so one refresh
        // records false, true, false.
        weather.viewModel.isLoading.observeForever { loads += it }
        pullDown(weather.binding.weatherPullRefreshCompose)
        weather.loaded()
        assertEquals(listOf(false, true, false), loads)
        assertTrue(weather.binding.locationWeatherText.text.startsWith("上海 "))
    }

    @Test
    fun aFailedRequestShowsTheErrorToast() {
        world()
        // With the server stopped, the tab's request fails; finally restarts the server for the
        // tests after this one.
        StandInServer.stop()
        try {
            val (_, weather) = weatherTab()
            idleUntil("error") { ShadowToast.getTextOfLatestToast() == "天气数据加载失败，请稍后重试" }
            assertEquals("--°", weather.binding.nowTemperature.text.toString())
        } finally {
            StandInServer.start()
        }
    }

    /** A finger dragged down the pull-refresh content and lifted. */
    private fun pullDown(view: View) {
        // All events share one down time, and their event times step by 16 ms.
        val down = SystemClock.uptimeMillis()
        val x = view.width / 2f
        fun send(action: Int, y: Float, t: Long) {
            val e = MotionEvent.obtain(down, down + t, action, x, y, 0)
            view.dispatchTouchEvent(e)
            e.recycle()
            idle()
        }
        send(MotionEvent.ACTION_DOWN, 10f, 0)
        // 20 moves of 40 px drag from y=10 to y=810 at mid-width, and UP lifts at 810. The idle
        // after each event lets the refresh react.
        for (i in 1..20) send(MotionEvent.ACTION_MOVE, 10f + i * 40f, i * 16L)
        send(MotionEvent.ACTION_UP, 810f, 21 * 16L)
    }
}
