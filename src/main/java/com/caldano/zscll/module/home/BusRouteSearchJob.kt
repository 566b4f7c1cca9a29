/*
 * Queries stations between a location and a target for a route-detail fragment. It publishes the
 * found title, or on failure falls back to the fragment's current station name and marks it
 * uninitialized.
 */
package com.caldano.zscll.module.home

import subway.HomeLocationPoint as LocationInfo
import subway.StationInfo as BusStation

class BusRouteSearchJob(
    private val fragment: BusRouteDetailFragment,
    private val locationInfo: LocationInfo,
    private val target: BusStation,
    private val token: Int,
) {
    suspend fun run() {
        val result = fragment.locationHelper.value.queryStations(locationInfo, target)
        // If the token differs from selectedIndex, the selection changed during the suspend, so
        // this stale result is dropped.
        if (!fragment.isAdded || token != fragment.selectedIndex) return
        if (result.isSuccess) {
            fragment.initialized = true
            fragment.currentStationTitle.value = result.getOrThrow()
            return
        }
        if (result.exceptionOrNull() != null) {
            fragment.initialized = false
            fragment.currentStationTitle.value = fragment.currentStationName
        }
    }
}
