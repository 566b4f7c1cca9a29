/*
 * Application entry point that sets up SDKs and process-wide state at startup. Before the base
 * onCreate, it looks up the injected OkHttp client and sets every logging interceptor to level
 * NONE. It then stores itself as the static instance, registers a pre-create activity callback,
 * and registers an ad lifecycle callback built from two maps of fragment classes to ad slot names.
 * initAmapSdk adds the map, search, location and navigation keys to the base setup. The companion
 * holds shared LiveData for a fallback location and a location-ready flag.
 */
package com.caldano.zscll

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.di.PreCreateCallback
import app.di.SwitchFunction1
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.MapsInitializer
import com.amap.api.navi.AMapNavi
import com.amap.api.services.core.ServiceSettings
import com.garvevia.base.ad.AdLifecycleCallbacks
import com.garvevia.base.di.HttpLoggingInterceptor
import com.garvevia.base.di.LoggingInterceptor
import com.caldano.zscll.data.bean.Location
import com.caldano.zscll.module.attraction.AttractionDetailsFragment
import com.caldano.zscll.module.bus.BusFragment
import com.caldano.zscll.module.bus.LineDetailFragment
import com.caldano.zscll.module.bus.city.SelectCityFragment
import com.caldano.zscll.module.calendar.NewCalendarFragment
import com.caldano.zscll.module.car.CarAddFragment
import com.caldano.zscll.module.car.CarCheckFragment
import com.caldano.zscll.module.home.BusLineFragment
import com.caldano.zscll.module.home.BusLineInfoFragment
import com.caldano.zscll.module.home.BusRouteDetailFragment
import com.caldano.zscll.module.home.BusStationDetailFragment
import com.caldano.zscll.module.home.HomeFragment
import com.caldano.zscll.module.home.LineListFragment
import com.caldano.zscll.module.main.MineFragment
import com.caldano.zscll.module.out.TripFragment
import com.caldano.zscll.module.out.WeatherFragment
import com.caldano.zscll.module.punch.CityFragment
import com.caldano.zscll.module.punch.NoteFragment
import com.caldano.zscll.module.punch.PunchListFragment
import com.caldano.zscll.module.qrcode.CodeFragment
import com.caldano.zscll.module.weather.NewWeatherFragment
import dagger.hilt.EntryPoints
import dagger.hilt.android.HiltAndroidApp
import di.HttpEntryPoint
import org.litepal.LitePal

@HiltAndroidApp
class App : Hilt_App() {
    /**
     * Built once on first access by the application factory and held by lazy, so every caller
     * shares one AppViewModel for the process; it is created directly and not kept in any
     * ViewModelStore.
     */
    val appViewModel: AppViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(this).create(AppViewModel::class.java)
    }

    override fun initAmapSdk() {
        super.initAmapSdk()
        val apiKey = "YOUR_AMAP_API_KEY"
        // The keys and both privacy flags are set only inside this branch, so a blank key skips
        // all of them, including the privacy consent on the location client.
        if (apiKey.isNotBlank()) {
            MapsInitializer.setApiKey(apiKey)
            ServiceSettings.getInstance().setApiKey(apiKey)
            AMapLocationClient.setApiKey(apiKey)
            AMapNavi.setApiKey(this, apiKey)
            AMapLocationClient.updatePrivacyShow(this, true, true)
            AMapLocationClient.updatePrivacyAgree(this, true)
        }
    }
    override fun onCreate() {
        // Disable HTTP logging on all logging interceptors
        try {
            // The lookup runs before super.onCreate, so logging is already off when the base
            // onCreate and the ad setup below run; any failure in the lookup or in changing a
            // level is swallowed and startup continues.
            val okHttpClient = EntryPoints.get(applicationContext, HttpEntryPoint::class.java)
                .getOkHttpClient()
            // OkHttp keeps application and network interceptors in two lists, so both are scanned;
            // only LoggingInterceptor instances are changed.
            okHttpClient.interceptors.forEach { interceptor ->
                if (interceptor is LoggingInterceptor) {
                    if (interceptor.level != HttpLoggingInterceptor.Level.NONE) {
                        interceptor.level = HttpLoggingInterceptor.Level.NONE
                    }
                }
            }

            okHttpClient.networkInterceptors.forEach { interceptor ->
                if (interceptor is LoggingInterceptor) {
                    if (interceptor.level != HttpLoggingInterceptor.Level.NONE) {
                        interceptor.level = HttpLoggingInterceptor.Level.NONE
                    }
                }
            }
        } catch (_: Throwable) {
        }
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(PreCreateCallback(0))
        // mapOf keeps one entry per key, so the repeated LineListFragment leaves 17 distinct
        // classes, all mapped to the same interstitial slot name.
        val interstitialMap: Map<Class<*>, String> = mapOf(
            AttractionDetailsFragment::class.java to "inters_ad_tab",
            SelectCityFragment::class.java to "inters_ad_tab",
            BusFragment::class.java to "inters_ad_tab",
            LineDetailFragment::class.java to "inters_ad_tab",
            CarAddFragment::class.java to "inters_ad_tab",
            CarCheckFragment::class.java to "inters_ad_tab",
            LineListFragment::class.java to "inters_ad_tab",
            TripFragment::class.java to "inters_ad_tab",
            WeatherFragment::class.java to "inters_ad_tab",
            CityFragment::class.java to "inters_ad_tab",
            NoteFragment::class.java to "inters_ad_tab",
            PunchListFragment::class.java to "inters_ad_tab",
            CodeFragment::class.java to "inters_ad_tab",
            LineListFragment::class.java to "inters_ad_tab",
            BusLineInfoFragment::class.java to "inters_ad_tab",
            BusStationDetailFragment::class.java to "inters_ad_tab",
            BusRouteDetailFragment::class.java to "inters_ad_tab",
            BusLineFragment::class.java to "inters_ad_tab"
        )
        // MineFragment appears twice, so this map holds 4 distinct classes.
        val nativeMap: Map<Class<*>, String> = mapOf(
            HomeFragment::class.java to "native_ad_page",
            MineFragment::class.java to "native_ad_page",
            NewWeatherFragment::class.java to "native_ad_page",
            NewCalendarFragment::class.java to "native_ad_page",
            MineFragment::class.java to "native_ad_page"
        )
        getAdManager()
        // Set plus set gives their union, with no duplicates: 17 interstitial classes plus 4
        // native classes gives 21 classes, since no class is in both maps.
        val list = interstitialMap.keys + nativeMap.keys
        registerActivityLifecycleCallbacks(AdLifecycleCallbacks(list, SwitchFunction1(interstitialMap, nativeMap, 0)))
        // LitePal is initialized inside onCreate, so it is ready before any activity starts.
        LitePal.initialize(this)
    }

    companion object {
        /**
         * Set in onCreate after super.onCreate; because it is lateinit, reading it before that
         * throws UninitializedPropertyAccessException.
         */
        lateinit var instance: App
        /**
         * Fallback location before any fix (Beijing).
         */
        val defaultLocation = MutableLiveData<Location?>(
            Location(
                cityName = "北京市",
                longitude = 116.40,
                latitude = 39.91,
                cityId = "71"
            )
        )
        /**
         * Starts false and is shared process-wide through the companion.
         */
        val isLocationInit = MutableLiveData(false)
    }
}
