/*
 * Measures the straight line between two coordinates with AMap and formats it in metres or
 * kilometres.
 */
package com.caldano.zscll.data.helper

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng

/** Distance text between two points, as the nearby-stop lists show it. */
object DistanceHelper {

    /** Straight-line distance: whole metres under 1000 ("350米"), else kilometres ("1.2公里"). */
    fun formatDistance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): String {
        val distance = AMapUtils.calculateLineDistance(LatLng(lat1, lng1), LatLng(lat2, lng2)).toInt()
        // toInt truncates, so 999.9 m gives "999米", while 1234 m becomes 1.234 and shows as
        // "1.2公里".
        return if (distance < 1000) "${distance}米" else String.format("%.1f公里", distance / 1000.0f)
    }
}
