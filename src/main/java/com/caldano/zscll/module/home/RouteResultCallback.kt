/*
 * Receives a location lookup result for one of two detail fragments chosen by kind: 0 casts to
 * BusRouteDetailFragment, and any other value casts to BusStationDetailFragment. Each branch
 * ignores the result if the fragment is detached or the token no longer matches. It resets the
 * title state when no location came back, either as a failure or as a successful null. Otherwise
 * it launches the follow-up load and stores the job on the fragment.
 */
package com.caldano.zscll.module.home

import androidx.lifecycle.lifecycleScope
import com.garvevia.base.base.BaseVmFragment
import kotlinx.coroutines.launch
import subway.HomeLocationPoint as LocationInfo
import subway.StationInfo as BusStation

class RouteResultCallback(
    private val fragment: BaseVmFragment<*>,
    private val token: Int,
    private val target: BusStation,
    private val kind: Int,
) : (Result<LocationInfo?>) -> Unit {

    override fun invoke(result: Result<LocationInfo?>) {
        when (kind) {
            0 -> {
                val routeFragment = fragment as BusRouteDetailFragment
                // Route details compare the token with selectedIndex and station details compare
                // it with destroyCount, so a callback from an earlier request changes nothing.
                if (!routeFragment.isAdded || token != routeFragment.selectedIndex) return
                val locationInfo = result.getOrNull()
                if (locationInfo == null) {
                    routeFragment.initialized = false
                    routeFragment.currentStationTitle.value = routeFragment.currentStationName
                    routeFragment.currentLocation = null
                    routeFragment.updateNearestStop(null)
                    result.exceptionOrNull()
                    return
                }

                routeFragment.currentLocation = locationInfo
                routeFragment.updateNearestStop(locationInfo)
                // Launching in viewLifecycleOwner's scope cancels the query when the fragment's
                // view is destroyed. The token is passed on so BusRouteSearchJob can repeat the
                // staleness check after its suspend.
                routeFragment.locationJob = routeFragment.viewLifecycleOwner.lifecycleScope.launch {
                    BusRouteSearchJob(routeFragment, locationInfo, target, token).run()
                }
            }

            else -> {
                val stationFragment = fragment as BusStationDetailFragment
                if (!stationFragment.isAdded || token != stationFragment.destroyCount) return
                val locationInfo = result.getOrNull()
                if (locationInfo == null) {
                    stationFragment.pendingRefresh = false
                    stationFragment.titleLiveData.value = stationFragment.title
                    result.exceptionOrNull()
                    return
                }

                stationFragment.fetchJob = stationFragment.viewLifecycleOwner.lifecycleScope.launch {
                    BusStationDetailLoadLambda(stationFragment, locationInfo, target, token).invoke()
                }
            }
        }
    }
}
