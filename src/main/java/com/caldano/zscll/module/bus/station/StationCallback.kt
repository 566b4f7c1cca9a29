/*
 * Turns values from the station page's LiveData observers and location listeners into map updates,
 * and the type given at construction picks the branch. The fragment registers type 0 for
 * userLocation, 1 for lineList and 2 for cityName. Branch 0 styles the location layer, centres on
 * the user and starts a one-shot location request. Branch 1 replaces the fragment's markers and
 * frames them, and branch 2 geocodes the city. Any other type, such as the 3 used by
 * StationLazyAction, writes the location into the view model, which re-enters branch 0 through its
 * observer.
 */
package com.caldano.zscll.module.bus.station

import android.graphics.BitmapFactory
import androidx.core.content.ContextCompat
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.caldano.zscll.R
import com.caldano.zscll.data.helper.AroundLocation
import com.caldano.zscll.data.helper.DialogActionFunction
import com.caldano.zscll.data.helper.MapCameraFunction
import com.caldano.zscll.data.helper.OnceLocationListener
import com.caldano.zscll.data.helper.UserLocation
import app.ad.util.CommonUtils
import kotlin.jvm.internal.Ref
import kotlin.math.max

/**
 * 回调 Action，用于各种回调
 */
class StationCallback(
    private val fragment: StationFragment,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        when (type) {
            0 -> { // userLocation 变化
                // A null emission is ignored, so the map is only styled and moved once a real
                // location exists.
                val it = any as UserLocation?
                it ?: return
                val locationStyle = MyLocationStyle().apply {
                    interval(1000L)
                    myLocationType(1)
                    strokeColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_primary))
                    myLocationIcon(
                        BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(
                                fragment.resources,
                                R.drawable.ic_map_arrow
                            )
                        )
                    )
                }
                // Style, location layer and camera are reapplied on every location emission, not
                // only the first.
                fragment.map.setMyLocationStyle(locationStyle)
                fragment.map.isMyLocationEnabled = true
                fragment.map.minZoomLevel = 1f
                fragment.map.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(it.latitude, it.longitude),
                        16f
                    )
                )
                // 请求一次定位，结果交给 ViewModel
                val locationClient = AMapLocationClient(CommonUtils.requireApp())
                // Each emission creates a new client and a fresh flag, and both are handed to the
                // listener, so every request carries its own state.
                val onceFlag = Ref.BooleanRef()
                val onceLocationListener = OnceLocationListener(
                    onceFlag,
                    DialogActionFunction(1, Ref.DoubleRef(), Ref.DoubleRef(), fragment.viewModel),
                    locationClient
                )
                // The listener is attached before the request starts so that the result has a
                // receiver.
                locationClient.setLocationListener(onceLocationListener)
                locationClient.startLocation()
            }

            1 -> { // lineList 变化
                val it = any as List<AroundLocation>?
                if (it.isNullOrEmpty()) return
                
                // 清空之前的标记点
                fragment.markers.forEach { it.remove() }
                // After this, markers holds exactly the stations now drawn, so the next list never
                // removes stale Marker objects a second time.
                fragment.markers.clear()
                
                // 为每个站点添加标记
                it.forEach { line ->
                    val lat = line.latitude
                    val lng = line.longitude
                    // A station without a name gets an empty title rather than null.
                    val title = line.name ?: ""
                    val markerOptions = MarkerOptions()
                        .position(LatLng(lat, lng))
                        .title(title)
                        .icon(BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(fragment.resources, R.drawable.ic_bus)
                        ))
                        .draggable(false)
                    val marker = fragment.map.addMarker(markerOptions)
                    // Each added marker is recorded so that the next list update can remove it.
                    fragment.markers.add(marker!!)
                }
                
                // 调整地图视角以显示所有标记点
                if (it.isNotEmpty()) {
                    val latLngs = it.map { line ->
                        LatLng(line.latitude, line.longitude)
                    }
                    // These form the bounding box of all stations; a single station gives a box of
                    // zero size.
                    val minLat = latLngs.minOf { it.latitude }
                    val maxLat = latLngs.maxOf { it.latitude }
                    val minLng = latLngs.minOf { it.longitude }
                    val maxLng = latLngs.maxOf { it.longitude }
                    val centerLat = (minLat + maxLat) / 2
                    val centerLng = (minLng + maxLng) / 2
                    // The larger of the two extents picks the zoom. For example, lat 30.00–30.03
                    // and lng 120.00–120.08 give a span of 0.08, so zoom 12, centred on (30.015,
                    // 120.04); a single station gives span 0 and zoom 16.
                    val span = max(maxLat - minLat, maxLng - minLng)
                    val zoom = when {
                        span > 0.1 -> 10f
                        span > 0.05 -> 12f
                        span > 0.01 -> 14f
                        else -> 16f
                    }
                    fragment.map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(centerLat, centerLng), zoom))
                }
            }

            2 -> { // cityName 变化
                val it = any as String?
                it ?: return
                // The coordinates found for the city arrive later at MapCameraFunction with this
                // fragment; nothing is returned here.
                StationViewModel.geocodeCity(it, MapCameraFunction(fragment, 1))
            }

            else -> { // userLocation 回调
                // This branch casts to a non-null location. Setting the value notifies the
                // userLocation observer, which is the type 0 callback.
                val location = any as UserLocation
                fragment.viewModel.userLocation.value = location
            }
        }
    }
}
