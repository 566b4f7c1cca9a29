/*
 * A two-argument callback that, depending on mode, runs a StationLazyAction or moves the
 * StationFragment map camera.
 */
package com.caldano.zscll.data.helper

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.caldano.zscll.module.bus.station.StationFragment
import com.caldano.zscll.module.bus.station.StationLazyAction


class MapCameraFunction(
    @JvmField val target: Any?,
    @JvmField val mode: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(first: Any?, second: Any?) {
        when (mode) {
            0 -> {
                // These casts only check types: a non-List or non-Boolean throws before the action
                // runs.
                first as List<*>
                second as Boolean
                (target as StationLazyAction)()
            }
            else -> {
                // first is latitude and second is longitude; the camera jumps to that point at
                // zoom 12.
                val latitude = first as Double
                val longitude = second as Double
                (target as StationFragment).map.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(latitude, longitude),
                        12f,
                    )
                )
            }
        }
    }
}
