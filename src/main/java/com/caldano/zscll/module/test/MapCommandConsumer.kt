/*
 * Applies commands to the activity's map and toasts: kind 0 treats the argument as a message, and
 * any other kind treats it as an AbstractPlaceholderBase command. ShowLocation keeps one marker in
 * mapDelegate.referenceQueue and replaces it on each call. ShowPoiList rebuilds the marker set
 * held in mapDelegate.sharedState. Both return without change when mapDelegate.collectorMap is
 * null, and commands of other subclasses are ignored.
 */
package com.caldano.zscll.module.test

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.caldano.zscll.module.home.ToastUtil
import kotlin.math.min

class MapCommandConsumer(
    private val activity: TestActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(action: Any?) {

        val a = activity

        when (kind) {

            // ===== string =====
            0 -> {

                // A null argument returns quietly, while a non-String value throws
                // ClassCastException from the cast.
                val msg = action as String? ?: return

                if (msg.isBlank()) return

                ToastUtil.showToast(a, msg)
            }

            // ===== actions =====
            else -> {

                val command = action as AbstractPlaceholderBase?
                    ?: return

                val mapDelegate = a.mapDelegate

                when (command) {

                    is ShowLocation -> {

                        val point = command.point

                        // Returning here, before referenceQueue is touched, keeps the old marker
                        // when no map is available.
                        val map = mapDelegate.collectorMap as AMap? ?: return

                        val latLng = LatLng(
                            point.latitude,
                            point.longitude
                        )

                        (mapDelegate.referenceQueue as Marker?)?.remove()

                        // The previous marker was removed just above, so only one location marker
                        // remains; the new one is stored for the next call to remove.
                        mapDelegate.referenceQueue = map.addMarker(
                            MarkerOptions()
                                .position(latLng)
                                .title("")
                                .snippet(point.address)
                                .icon(
                                    BitmapDescriptorFactory
                                        .defaultMarker(
                                            BitmapDescriptorFactory.HUE_BLUE
                                        )
                                )
                        )

                        map.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                latLng,
                                15f
                            )
                        )
                    }

                    is ShowPoiList -> {

                        val list = command.list

                        val map = mapDelegate.collectorMap as AMap? ?: return

                        // Clearing first makes each list replace earlier results; an empty list
                        // leaves no result markers and no camera move.
                        mapDelegate.clearMarkers()

                        // At most 8 markers are placed, numbered from 1, e.g. the third item is
                        // titled "3. name".
                        list.take(8).forEachIndexed { index, item ->

                            val latLng = item.point

                            val marker = map.addMarker(
                                MarkerOptions()
                                    .position(
                                        LatLng(
                                            latLng.latitude,
                                            latLng.longitude
                                        )
                                    )
                                    .title("${index + 1}. ${item.name}")
                                    .snippet(item.address)
                            )

                            (mapDelegate.sharedState as ArrayList<Marker>).add(marker!!)
                        }

                        // The camera goes to the first item, which always has a marker because it
                        // is among the first 8.
                        list.firstOrNull()?.let { first ->

                            val latLng = first.point

                            // Zoom steps in one level but is capped at 17: a zoom of 12 becomes
                            // 13, while 16.5 becomes 17.
                            map.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(
                                        latLng.latitude,
                                        latLng.longitude
                                    ),
                                    min(
                                        map.cameraPosition.zoom + 1f,
                                        17f
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
