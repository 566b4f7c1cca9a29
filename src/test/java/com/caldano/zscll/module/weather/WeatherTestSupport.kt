/*
 * Shared setup and probes for the weather tests. world starts StandInServer and sets the location
 * property and permissions. weatherTab then builds MainActivity, clicks radio_2 and returns the
 * fragment tagged WeatherFragment. loaded and shown read the tab's binding and view model, and
 * amap fetches the server's own answer so that tests can derive expected values. world must run
 * before weatherTab, because the location client reads the property each time locating starts.
 */
package com.caldano.zscll.module.weather

import com.caldano.zscll.settle
import com.caldano.zscll.settleUntil
import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.caldano.zscll.R
import com.caldano.zscll.module.main.MainActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.time.Duration

/** How the tests reach the weather tab: tab 2 of MainActivity, with the stand-in server and location. */
internal object WeatherTestSupport {
    /**
     * Each location is "lat,lon,city,adcode", the form the location client splits on commas.
     */
    const val SHANGHAI = "31.2304,121.4737,上海市,310000"
    const val HANGZHOU = "30.2741,120.1551,杭州市,330100"
    val app get() = RuntimeEnvironment.getApplication()

    fun world(location: String? = SHANGHAI, grantLocation: Boolean = true) {
        StandInServer.start()
        // Null clears the property, so the next fix fails instead of reusing a city set earlier.
        if (location == null) System.clearProperty("zscll.amap.location") else System.setProperty("zscll.amap.location", location)
        if (grantLocation) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        else shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /** The app's tab 2. */
    fun weatherTab(): Pair<MainActivity, NewWeatherFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<RadioButton>(R.id.radio_2).performClick()
        idle()
        return activity to activity.supportFragmentManager.findFragmentByTag("WeatherFragment") as NewWeatherFragment
    }

    fun idle() = settle()

    fun idleUntil(what: String, done: () -> Boolean) = settleUntil(what, done)

    fun tap(view: View) {
        view.performClick()
        idle()
    }

    fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Until the answer of the weather request is on screen (and no load runs). */
    fun NewWeatherFragment.loaded() =
        idleUntil("weather") { binding.nowTemperature.text != "--°" && viewModel.isLoading.value == false }

    /** What the tab shows: the location line, the temperatures, wind, humidity and the four days. */
    fun NewWeatherFragment.shown(): List<String> = listOf(
        binding.locationWeatherText.text.toString(), binding.nowTemperature.text.toString(),
        binding.todayMaxAndMinTemperature.text.toString(), viewModel.airQualityText.value!!, viewModel.uvText.value!!,
        viewModel.windText.value!!, viewModel.sunriseText.value!!,
    ) + viewModel.forecastDays.value!!.map { "${it.weekText} ${it.dateText} ${it.weatherText}" }

    /** AMap's weather answer for [adcode] as the stand-in server gives it (`lives[0]`, or `forecasts[0]` with [all]). */
    fun amap(adcode: String, all: Boolean): JsonObject {
        // StandInServer.start() supplies the base the path is appended to; the Host header names
        // restapi.amap.com for the request.
        val url = StandInServer.start() + "/v3/weather/weatherInfo?city=$adcode&extensions=${if (all) "all" else "base"}&key=k"
        val request = Request.Builder().url(url).header("Host", "restapi.amap.com").build()
        // use closes the response; body!! throws if the response has no body.
        val json = OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        return json.getAsJsonArray(if (all) "forecasts" else "lives")[0].asJsonObject
    }
}
