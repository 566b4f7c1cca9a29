/*
 * Looks up stations within a radius of 1500 around the location and passes at most the first three
 * to the view model and the map markers. On failure it clears both and shows a toast.
 */
package com.caldano.zscll.module.home

import subway.HomeLocationPoint as LocationInfo

class NearbyStationSearchJob(
    private val fragment: HomeFragment,
    private val location: LocationInfo,
    private val fromPullRefresh: Boolean,
) {
    suspend fun run() {
        try {
            fragment.mapStyleLazy.value.searchNearby(location, 1500).onSuccess { stations ->
                val topStations = stations.take(3)
                fragment.viewModel.onNearbyStations(topStations)
                fragment.addStationMarkers(topStations)
            }.onFailure {
                fragment.viewModel.onNearbyStations(emptyList())
                fragment.clearMarkers()
                ToastUtil.showFragmentToast(fragment, "附近站点查询失败")
            }
        } finally {
            // The finally block reports fromPullRefresh to endRefresh on every exit, including
            // when the search throws or the coroutine is cancelled.
            fragment.endRefresh(fromPullRefresh)
        }
    }
}
