/*
 * Runs one of ten one-argument actions, indices 0 to 8 plus a fallback for any other index, where
 * target and extra are fixed at construction and arg arrives when the callback fires. Casts on
 * target, extra and arg decide what each branch needs, and a mismatch throws ClassCastException.
 * Several branches react to an answer or an async result: a Boolean gates deletes, a Result from a
 * location lookup feeds navigation, and a list result refreshes an adapter. Work that may suspend
 * is launched on a lifecycle scope, so it is cancelled when that lifecycle is destroyed.
 */
package app.di

import app.ad.util.CommonUtils
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.garvevia.base.ad.AdController
import com.garvevia.base.ad.AdLoadLambda
import com.garvevia.base.base.BaseApp
import com.garvevia.base.di.AdEntryPoint
import com.garvevia.base.util.getOwnerContext
import com.garvevia.base.util.getUserLiveData
import com.garvevia.base.util.startActivity
import com.garvevia.base.widget.view.MineUserLayout
import com.caldano.zscll.data.bean.Data
import com.caldano.zscll.data.bean.LineMap
import com.caldano.zscll.data.bean.SubwayBean
import com.caldano.zscll.data.db.entity.CityPunch
import com.caldano.zscll.data.db.entity.Trip
import com.caldano.zscll.module.bus.BusFragment
import com.caldano.zscll.module.bus.LineDetailFragment
import com.caldano.zscll.module.bus.LineDetailStationAdapter
import com.caldano.zscll.module.home.BusRouteDetailFragment
import com.caldano.zscll.module.home.BusStationDetailFragment
import com.caldano.zscll.module.home.CalendarHelperProvider
import com.caldano.zscll.module.home.GeocodeCallback
import com.caldano.zscll.module.home.HomeDeferredAction
import com.caldano.zscll.module.home.HomeUtils
import com.caldano.zscll.module.home.LineListFragment
import com.caldano.zscll.module.home.SaveReminderLambda
import com.caldano.zscll.module.out.DeleteTripLambda
import com.caldano.zscll.module.out.TripFragment
import com.caldano.zscll.module.punch.PunchDeleteAction
import com.caldano.zscll.module.punch.PunchListFragment
import com.caldano.zscll.module.subway.SubwayFragment
import com.caldano.zscll.module.subway.SubwayItemClickLambda
import com.hjq.permissions.XXPermissions
import permission.dialog.PermissionDialogs
import app.dispatch.TaskRunner
import permission.PermissionChecker
import sdk.init.AppHelper
import subway.CollectLineItem
import subway.HomeLocationPoint
import subway.LineReminderSetting
import subway.StationInfo
import kotlinx.coroutines.launch

/** Shared one-argument callback; [index] selects which action runs on [target] with [extra]. */
class SwitchFunction1(
    val target: Any?,
    val extra: Any?,
    val index: Int,
) : (Any?) -> Any? {
    /**
     * arg is the value supplied at call time; its expected type differs per branch.
     */
    override fun invoke(arg: Any?): Any? {
        return when (index) {
            0 -> {
                // Both maps are looked up by the owner's exact runtime class, so a subclass does
                // not match an entry made for its parent.
                val owner = arg as LifecycleOwner
                (target as Map<Class<*>, String>)[owner.javaClass]?.let { adName ->
                    CommonUtils.showInterstitialAd(owner, adName)
                }
                (extra as Map<Class<*>, String>)[owner.javaClass]?.takeIf { key ->
                    (BaseApp.application.adController as AdController).isKeyEnabled(key)
                }?.let {
                    // Loading starts only when the extra map has a key for this class and the ad
                    // controller reports that key enabled; launchWhenResumed holds the
                    // AdLoadLambda until the owner reaches RESUMED and suspends it while below
                    // that state.
                    AppHelper.getEntryPoint(
                        getOwnerContext(owner).applicationContext,
                        AdEntryPoint::class.java,
                    ).let { entryPoint ->
                        owner.lifecycleScope.launchWhenResumed(
                            AdLoadLambda(null, owner, "YOUR_AD_CODE_ID", entryPoint as AdEntryPoint)
                        )
                    }
                }
                Unit
            }

            1 -> {
                val fragment = target as BusFragment
                // A null result is stored as an empty list, so the station key is still present
                // and later reads see no lines rather than a missing entry; the map is updated
                // before refreshNearbyStations so the refresh reads the new lines.
                fragment.linesByStation.put(extra as String, arg as List<Data>? ?: emptyList())
                fragment.refreshNearbyStations()
                fragment.nearbyAdapter.notifyDataSetChanged()
            }
            2 -> {
                (target as LineDetailStationAdapter).submitList(arg as List<LineMap>?)
                (extra as LineDetailFragment).run {
                    // Posted on the list's view, so TaskRunner kind 12 runs on the main thread
                    // about 500 ms after the new list is submitted.
                    binding.recyclerView.postDelayed(TaskRunner(this, kind = 12), 500L)
                }
                Unit
            }

            3 -> {
                (arg as Result<HomeLocationPoint?>).also {
                    // A failed Result becomes null here, and navigation is still attempted with a
                    // null point.
                    it.getOrNull().let {
                        val fragment = target as BusRouteDetailFragment
                        // Skips everything once the fragment is no longer attached, since
                        // requireActivity would throw.
                        if (!fragment.isAdded) return@let
                        fragment.lineMarkerHelper.value.navigate(fragment.requireActivity(), it, extra as StationInfo).let {
                            // Only a failed navigation Result shows the toast; success does
                            // nothing further.
                            if (it.exceptionOrNull() != null) {
                                HomeUtils.showFragmentToast(fragment, "导航启动失败，请稍后重试")
                            }
                        }
                    }
                }
                Unit
            }

            4 -> {
                (arg as Result<HomeLocationPoint?>).also {
                    // Same flow as case 3, using the station detail fragment's markerIconLazy
                    // helper.
                    it.getOrNull().let {
                        val fragment = target as BusStationDetailFragment
                        if (!fragment.isAdded) return@let
                        fragment.markerIconLazy.value.navigate(fragment.requireActivity(), it, extra as StationInfo).let {
                            if (it.exceptionOrNull() != null) {
                                HomeUtils.showFragmentToast(fragment, "导航启动失败，请稍后重试")
                            }
                        }
                    }
                }
                Unit
            }

            5 -> {
                val fragment = target as LineListFragment
                val setting = arg as LineReminderSetting
                val item = extra as CollectLineItem
                // With calendar permission already granted, the reminder is saved directly on the
                // view lifecycle scope, which is cancelled when the fragment's view is destroyed.
                if (XXPermissions.isGranted(fragment.requireContext(), PermissionChecker.calendarPermissions)) {
                    fragment.viewLifecycleOwner.lifecycleScope.launch(
                        block = SaveReminderLambda(fragment, item, setting)
                    )
                } else {
                    val context = fragment.requireContext()
                    // Otherwise an explanation dialog asks for the same permissions and receives a
                    // GeocodeCallback with code 2 wrapping a HomeDeferredAction that carries the
                    // same fragment, item and setting.
                    PermissionDialogs.showPermissionDialog(
                        context,
                        "权限说明：\n定时提醒需要访问系统日历，用于创建公交到站提醒日程",
                        PermissionChecker.calendarPermissions,
                        GeocodeCallback(
                            2,
                            HomeDeferredAction(0, fragment, item, setting),
                            context,
                            CalendarHelperProvider(fragment, 1),
                        ),
                    )
                }
                Unit
            }

            6 -> {
                // arg is a Boolean; only true launches the delete, false does nothing.
                if (arg as Boolean) {
                    val fragment = target as TripFragment
                    // Uses the fragment's lifecycleScope rather than viewLifecycleOwner, so the
                    // delete keeps running if only the view is destroyed.
                    fragment.lifecycleScope.launch(
                        block = DeleteTripLambda(fragment, extra as Trip)
                    )
                }
                Unit
            }

            7 -> {
                // Same gate as case 6, applied to a CityPunch record.
                if (arg as Boolean) {
                    val fragment = target as PunchListFragment
                    fragment.lifecycleScope.launch(
                        block = { PunchDeleteAction(fragment, extra as CityPunch)() }
                    )
                }
                Unit
            }

            8 -> {
                // arg tells SubwayItemClickLambda whether to add; launchWhenCreated holds the
                // lambda until the fragment is at least CREATED.
                val isAdd = arg as Boolean
                val fragment = target as SubwayFragment
                val subwayBean = extra as SubwayBean
                fragment.lifecycleScope.launchWhenCreated(
                    SubwayItemClickLambda(isAdd, fragment, subwayBean)
                )
                Unit
            }

            else -> {
                // Only opens the login page while no user is signed in
                if (getUserLiveData().value == null) {
                    val layout = target as MineUserLayout
                    // Without a lifecycle owner in the view tree, such as on a detached layout,
                    // nothing is started; otherwise the component is built from the extra
                    // Context's package and layout.loginActivityName as the class name.
                    layout.findViewTreeLifecycleOwner()?.let { owner ->
                        Intent()
                            .setComponent(ComponentName(extra as Context, layout.loginActivityName))
                            .let { startActivity(owner, it, null) }
                    }
                }
                Unit
            }
        }
    }
}
