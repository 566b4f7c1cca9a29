/*
 * Forwards one callback value to a BusRouteDetailFragment handler picked by branch, casting the
 * value to the type that branch expects. Handlers refresh the timeline, set the collected flag,
 * store the station title, redraw the route or start a walking-info request.
 */
package com.caldano.zscll.module.home

import subway.BusLineInfo
import subway.LatLng2

/**
 * Callback that forwards its argument to one of the fragment's handlers,
 * chosen by [branch].
 */
class FragmentCallbackDispatcher(
    val fragment: BusRouteDetailFragment,
    val branch: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                // The cast only checks the type, so a non-String argument throws
                // ClassCastException before the refresh runs.
                p1 as String
                fragment.refreshTimeline()
            }
            1 -> {
                p1 as List<*>
                fragment.refreshTimeline()
            }
            2 -> {
                p1 as List<BusLineInfo>
                // An empty list or an unfollowed first line clears the heart.
                fragment.isLoading.value = p1.firstOrNull()?.isCollected == true
            }
            3 -> {
                val title = p1 as String
                val stationName = title.ifBlank { "当前站点" }
                fragment.currentStationName = stationName
                // The visible title changes only while initialized is false. Otherwise the name is
                // only stored.
                if (!fragment.initialized) {
                    fragment.currentStationTitle.value = stationName
                }
            }
            4 -> {
                p1 as List<*>
                fragment.drawRoute()
            }
            5 -> {
                p1 as List<*>
                fragment.drawRoute()
                fragment.updateNearestStop(fragment.currentLocation)
            }
            else -> {
                p1 as LatLng2?
                fragment.drawRoute()

                val station = fragment.viewModel.buildStationInfo()
                // The previous job is cancelled before the new request is started.
                fragment.locationJob?.cancel()
                // Bumped on every request so stale walking results can be ignored.
                val requestVersion = ++fragment.selectedIndex
                val stationTitle = fragment.currentStationTitle
                // Without station info, the name stored by branch 3 is shown instead of the
                // loading text.
                if (station == null) {
                    fragment.initialized = false
                    stationTitle.value = fragment.currentStationName
                } else {
                    fragment.initialized = false
                    stationTitle.value = "正在获取步行信息..."
                    // The callback receives requestVersion, the value just taken from
                    // selectedIndex, together with the station.
                    fragment.endLocationProvider.value.locate(false, RouteResultCallback(fragment, requestVersion, station, 0))
                }
            }
        }
    }
}
