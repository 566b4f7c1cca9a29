/*
 * Centres the home map on a selected city. It geocodes the city name, using fixed coordinates if
 * that fails, and builds a location point. It reports the point to the view model, enables the
 * location layer and moves the camera to zoom 12. Then it starts a nearby station search in the
 * fragment's view lifecycle scope.
 */
package com.caldano.zscll.module.home

import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import subway.HomeLocationPoint
import kotlinx.coroutines.launch

/**
 * 以指定城市的坐标为中心定位地图，城市坐标解析失败时使用默认坐标。
 */
internal class HomeCityLocateCoroutine(
    private val fragment: HomeFragment,
    private val selectedCity: String,
    private val selectedAdCode: String
) {
    suspend fun run() {
        val resolver = fragment.geocodeResolver
        val geocode = CityGeocodeLambda(resolver, selectedCity)().getOrElse { 39.9042 to 116.4074 }
        val latitude = geocode.first
        val longitude = geocode.second
        val locationCity = selectedCity
        val adCode = selectedAdCode.ifBlank { "110000" }

        val centerPoint = HomeLocationPoint(
            latitude = latitude,
            longitude = longitude,
            city = locationCity,
            cityCode = adCode,
            address = selectedCity
        )

        // With no map, the method returns before the view model is updated, so no location change
        // is reported and no search starts.
        val map = fragment.currentMap() ?: return
        fragment.viewModel.onLocationChanged(centerPoint)
        val myLocationStyle = MyLocationStyle().apply {
            myLocationType(0)
            interval(3000L)
        }
        map.setMyLocationStyle(myLocationStyle)
        map.setMyLocationEnabled(true)
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 12f))
        val lifecycleScope = fragment.viewLifecycleOwner.lifecycleScope
        // The search is launched rather than awaited, so run returns before it finishes. It is
        // cancelled with the fragment's view lifecycle.
        lifecycleScope.launch { NearbyStationSearchJob(fragment, centerPoint, false).run() }
    }
}
