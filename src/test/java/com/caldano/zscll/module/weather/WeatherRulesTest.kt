/*
 * Checks the weather tab's rules off the happy path: the answer to the system permission request,
 * a failed fix, city names mapped to adcodes with Beijing as the fallback, and only the newest
 * load reaching the screen. answerTheSystem plays the permission round trip by hand. It confirms
 * the explanation dialog, reads the request Robolectric recorded, and grants the permissions when
 * asked to. It then delivers the result to the activity.
 */
package com.caldano.zscll.module.weather

import android.content.pm.PackageManager
import com.caldano.zscll.R
import com.caldano.zscll.module.weather.WeatherTestSupport.amap
import com.caldano.zscll.module.weather.WeatherTestSupport.app
import com.caldano.zscll.module.weather.WeatherTestSupport.idle
import com.caldano.zscll.module.weather.WeatherTestSupport.idleUntil
import com.caldano.zscll.module.weather.WeatherTestSupport.loaded
import com.caldano.zscll.module.weather.WeatherTestSupport.tap
import com.caldano.zscll.module.weather.WeatherTestSupport.weatherTab
import com.caldano.zscll.module.weather.WeatherTestSupport.world
import com.caldano.zscll.util.dialog.CommonBindDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The rules the weather jobs rest on: the permission answer, a failed fix, city names and codes, stale answers. */
@RunWith(RobolectricTestRunner::class)
class WeatherRulesTest {

    /** Confirm in the explanation dialog asks the system; [granted] is the user's answer there. */
    private fun answerTheSystem(granted: Boolean): NewWeatherFragment {
        world(grantLocation = false)
        val (activity, weather) = weatherTab()
        // The home tab (shown first) asks too; the weather tab's dialog is the later one.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CommonBindDialog<*>>().last()
        tap(dialog.requireView().findViewById(R.id.btn_confirm))
        // This is the request the confirm button made; its code and permissions are handed back
        // unchanged in onRequestPermissionsResult.
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(android.Manifest.permission.ACCESS_FINE_LOCATION))
        // The grant is recorded before the result arrives, so a permission check the app makes on
        // receiving it already sees the grant.
        if (granted) shadowOf(app).grantPermissions(*asked.requestedPermissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { result })
        weather.loaded()
        return weather
    }

    @Test
    fun aGrantInTheSystemDialogLocatesAndARefusalShowsBeijing() {
        // The two calls run in one test, each with a fresh MainActivity. world denies the
        // permissions again before the second answer.
        assertTrue(answerTheSystem(granted = true).binding.locationWeatherText.text.startsWith("上海 "))
        assertTrue(answerTheSystem(granted = false).binding.locationWeatherText.text.startsWith("北京 "))
    }

    @Test
    fun aFailedFixShowsTheLocationErrorAndLoadsNothing() {
        // Without the location property the client reports error 13 with a message starting 定位失败,
        // which the tab shows as a toast.
        world(location = null)
        val (_, weather) = weatherTab()
        idleUntil("location error") { ShadowToast.getTextOfLatestToast().orEmpty().startsWith("定位失败") }
        assertEquals("--°", weather.binding.nowTemperature.text.toString())
        assertEquals("定位中", weather.viewModel.locationText.value)
    }

    @Test
    fun cityNamesResolveThroughTheAdcodeTableAndUnknownOnesFallBackToBeijing() {
        world()
        val (_, weather) = weatherTab()
        weather.loaded()
        // Surrounding spaces and the 市 suffix are dropped before the lookup, so " 深圳市 " shows as
        // 深圳 and loads adcode 440300.
        weather.viewModel.loadWeatherForCity(" 深圳市 ")
        weather.loaded()
        assertEquals("深圳", weather.viewModel.locationText.value)
        assertEquals("${amap("440300", all = false).get("temperature").asString}°", weather.binding.nowTemperature.text.toString())

        // A name with no adcode shows a toast and loads Beijing, 110000, instead of failing.
        weather.viewModel.loadWeatherForCity("火星")
        weather.loaded()
        assertEquals("城市编码解析失败，已切换为默认城市天气", ShadowToast.getTextOfLatestToast())
        assertTrue(weather.binding.locationWeatherText.text.startsWith("北京 "))
        assertEquals("${amap("110000", all = false).get("temperature").asString}°", weather.binding.nowTemperature.text.toString())
    }

    @Test
    fun onlyTheLatestLoadReachesTheScreen() {
        world()
        val (_, weather) = weatherTab()
        weather.loaded()
        // Two loads are started back to back; an answer for 深圳 that lands later must not replace
        // 杭州's, 330100.
        weather.viewModel.loadWeatherForCity("深圳")
        weather.viewModel.loadWeatherForCity("杭州")
        weather.loaded()
        // The extra idle gives a late 深圳 answer time to land before the check.
        idle()
        assertTrue(weather.binding.locationWeatherText.text.startsWith("杭州 "))
        assertEquals("${amap("330100", all = false).get("temperature").asString}°", weather.binding.nowTemperature.text.toString())
    }
}
