/*
 * Asks the lazily created city service for details of the route from start to target. It then
 * publishes the result only if the fragment is still attached and its teardown count still equals
 * the captured token.
 */
package com.caldano.zscll.module.home

import subway.HomeLocationPoint
import subway.StationInfo

class BusStationDetailLoadLambda(
    val fragment: BusStationDetailFragment,
    val start: HomeLocationPoint,
    val target: StationInfo,
    val token: Int
) {
    suspend fun invoke() {
        val info = fragment.cityLazy.value.queryStations(
            start,
            target
        )
        // A failed query is also dropped when stale, so pendingRefresh and the title stay
        // untouched after the fragment was detached or torn down again.
        if (!fragment.isAdded || token != fragment.destroyCount) return
        info.onSuccess { detail ->
            fragment.pendingRefresh = true
            fragment.titleLiveData.value = detail
        }.onFailure {
            fragment.pendingRefresh = false
            fragment.titleLiveData.value = fragment.title
        }
    }
}
