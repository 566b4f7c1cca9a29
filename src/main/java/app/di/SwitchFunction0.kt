/*
 * Runs one of sixteen fixed zero-argument actions, picked by index, against a target object, so a
 * single class can serve as many different callbacks. Each branch casts target to the type it
 * expects, so an index paired with the wrong target throws ClassCastException. Branches either
 * build and return an object (view models, an adapter, a Retrofit service, a header map, a view, a
 * map object) or perform a side effect and return Unit. Any index outside 0 to 15 returns the same
 * header map as index 7.
 */
package app.di

import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import com.garvevia.base.base.BackgroundLifecycleObserver
import com.garvevia.base.base.BaseApp
import com.garvevia.base.page.WebActivity
import com.caldano.zscll.App
import com.caldano.zscll.AppViewModel
import com.caldano.zscll.R
import com.caldano.zscll.module.calendar.NewYearCalendarFragment
import com.caldano.zscll.module.calendar.NewYearMonthAdapter
import com.caldano.zscll.module.car.CarAddFragment
import com.caldano.zscll.module.car.CarAddViewModel
import com.caldano.zscll.module.car.PhotoDetailFragment
import com.caldano.zscll.data.net.RetrofitClient
import com.caldano.zscll.module.home.BusLineInfoAmapWebApi
import com.caldano.zscll.module.home.HomeCityCsvRepository
import com.caldano.zscll.module.home.HomeCitySelectFragment
import com.caldano.zscll.module.home.HomeFragmentAction
import com.caldano.zscll.module.home.HomeViewModel
import com.caldano.zscll.module.main.MainActivity
import com.caldano.zscll.module.main.SplashActivity
import com.caldano.zscll.module.out.WeatherFragment
import com.caldano.zscll.module.out.WeatherViewModel
import com.caldano.zscll.module.punch.PunchFragment
import com.caldano.zscll.module.weather.NewWeatherFragmentAction
import subway.NearbyStationCard

/** Shared zero-argument callback; [index] selects which action runs on [target]. */
class SwitchFunction0(
    val target: Any?,
    val index: Int,
) : () -> Any? {
    /**
     * The return type is Any?, so callers must cast the result to whatever the chosen branch
     * produces.
     */
    override fun invoke(): Any? {
        return when (index) {
            // The factory's create builds a fresh AppViewModel on every call and does not keep it
            // in any ViewModelStore, so repeated invocations give separate instances.
            0 -> ViewModelProvider.AndroidViewModelFactory
                .getInstance(target as App)
                .create(AppViewModel::class.java) as AppViewModel

            // A new observer is built on each call, bound to the given application.
            1 -> BackgroundLifecycleObserver(target as BaseApp)

            // Reads the url extra from the activity's launch intent; the result is null when no
            // such extra was passed.
            2 -> (target as WebActivity).requireActivity().intent.getStringExtra("url")

            // Each adapter built here is handed the fragment's dayRecycledViewPool.
            3 -> NewYearMonthAdapter((target as NewYearCalendarFragment).dayRecycledViewPool)
            // Scoped to the host activity rather than the fragment, so this case and case 5 return
            // the same CarAddViewModel while both fragments live in one activity.
            4 -> ViewModelProvider((target as CarAddFragment).requireActivity()).get(CarAddViewModel::class.java)
            5 -> ViewModelProvider((target as PhotoDetailFragment).requireActivity())[CarAddViewModel::class.java]
            // The searcher's AMap web bus API service.
            6 -> RetrofitClient.createService(BusLineInfoAmapWebApi::class.java, "https://restapi.amap.com/")
            // Fixed request headers with Origin and Referer pointing at lbs.amap.com and a mobile
            // browser User-Agent; a new map is built on each call.
            7 -> mapOf(
                "Accept" to "application/json, text/plain, */*",
                "Accept-Language" to "zh-CN,zh;q=0.9,en;q=0.8",
                "Connection" to "keep-alive",
                "Origin" to "https://lbs.amap.com",
                "Referer" to "https://lbs.amap.com/",
                "User-Agent" to "Mozilla/5.0 (Linux; Android 13; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/145.0.0.0 Mobile Safari/537.36",
                "X-Requested-With" to "XMLHttpRequest",
            )

            // requireContext throws if the fragment is not attached when this runs.
            8 -> HomeCityCsvRepository(
                (target as HomeCitySelectFragment).requireContext(),
            )

            // The action's own result is dropped and Unit returned, the same as in case 15.
            9 -> {
                (target as HomeFragmentAction).invoke()
                Unit
            }

            // Stops with no followed line get null lineInfo. On a duplicate stop name, the last
            // followed item wins. A null refreshing or stationFound counts as false.
            10 -> {
                val vm = target as HomeViewModel
                val stations = vm.nearbyStations
                // A null followItems value is treated as an empty list, so every card then gets
                // null lineInfo.
                val lineInfoById = vm.followItems.value.orEmpty().associateBy { it.stationName }
                // Read once before mapping, so all cards built in this pass share the same flag.
                val isRefreshing = vm.refreshing.value == true
                vm.refreshEnabled.value = vm.stationFound.value == true
                // Example: nearbyStations [A, B] with one followed item named A gives two cards, A
                // holding that item and B holding null; refreshMenu receives the whole new list in
                // one assignment.
                vm.refreshMenu.value = stations.map { station ->
                    NearbyStationCard(
                        station = station,
                        lineInfo = lineInfoById[station.name],
                        isRefreshing = isRefreshing,
                    )
                }
                // The label is reset to the same fixed text after every rebuild of the menu.
                vm.refreshLabel.value = "刷新"
                Unit
            }


            // Reading value initializes the lazy on first use; later calls reuse that instance.
            11 -> (target as MainActivity).lazyFirstLazy.value.isTestEnvironment()

            // Null if the activity's current layout has no view with id pb, for example before
            // setContentView.
            12 -> (target as SplashActivity).findViewById<ProgressBar>(R.id.pb)

            13 -> {
                val fragment = target as WeatherFragment
                // Stored in the fragment's own ViewModelStore, so unlike case 4 it is not shared
                // with other fragments of the activity; the factory is built from the activity's
                // application.
                ViewModelProvider(
                    fragment,
                    ViewModelProvider.AndroidViewModelFactory(fragment.requireActivity().application),
                ).get(WeatherViewModel::class.java)
            }
            14 -> (target as PunchFragment).binding.mapView.map
            15 -> {
                (target as NewWeatherFragmentAction).invoke()
                Unit
            }
            else -> mapOf(
                "Accept" to "application/json, text/plain, */*",
                "Accept-Language" to "zh-CN,zh;q=0.9,en;q=0.8",
                "Connection" to "keep-alive",
                "Origin" to "https://lbs.amap.com",
                "Referer" to "https://lbs.amap.com/",
                "User-Agent" to "Mozilla/5.0 (Linux; Android 13; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/145.0.0.0 Mobile Safari/537.36",
                "X-Requested-With" to "XMLHttpRequest",
            )
        }
    }
}
