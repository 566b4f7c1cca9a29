/*
 * Serves HomeFragment's callbacks and lazy values through one function object, with the selector
 * choosing the branch: start locating, a pixel distance, resetting the location state, building a
 * helper, checking permission or reading the touch slop. Callers must cast the Any? result to the
 * type their selector yields.
 */
package com.caldano.zscll.module.home

import android.view.ViewConfiguration
import permission.PermissionChecker

/** HomeFragment 中使用的回调与懒属性初始化。 */
class HomeLazyFactory(
    val fragment: HomeFragment,
    val selector: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (selector) {
            0 -> {
                fragment.startLocating()
                Unit
            }
            // Gives 88dp in pixels; at density 2.0 this is 176f.
            1 -> fragment.resources.displayMetrics.density * 88f
            2 -> {
                // 重置为未定位状态
                val model = fragment.viewModel
                model.locationTitle.value = "未知城市"
                model.currentLocation = null
                model.nearbyStations = emptyList()
                model.nearestStation = null
                model.stationTitle.value = "附近暂无站点"
                model.stationHint.value = "等待定位 >"
                model.followItems.value = emptyList()
                model.stationFound.value = false
                Unit
            }
            // Each helper needs requireContext, which throws if the fragment is not attached.
            3 -> HomeLocationProvider(fragment.requireContext())
            4 -> HomeNearbyStationSearcher(fragment.requireContext())
            5 -> HomeCityGeocodeResolver(fragment.requireContext())
            6 -> HomeAmapNaviHelper(fragment.requireContext())
            7 -> PermissionChecker.hasPermission(fragment.requireContext())
            else -> ViewConfiguration.get(fragment.requireContext()).scaledTouchSlop.toFloat()
        }
    }
}
