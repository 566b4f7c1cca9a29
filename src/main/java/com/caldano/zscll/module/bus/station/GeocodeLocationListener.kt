package com.caldano.zscll.module.bus.station

import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult

/**
 * Geocode search listener that converts a city name to coordinates.
 * On success, calls the callback with the resolved latitude/longitude.
 * On failure, falls back to a default location (Beijing).
 */
class GeocodeLocationListener(
    private val callback: (latitude: Double, longitude: Double) -> Unit
) : GeocodeSearch.OnGeocodeSearchListener {
    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
        // Only the first geocode match is used. Any other code, a null result or an empty address
        // list takes the fallback, so the callback fires once per forward search.
        if (rCode == 1000 && result != null && result.geocodeAddressList.isNotEmpty()) {
            val location = result.geocodeAddressList[0]
            callback(location.latLonPoint.latitude, location.latLonPoint.longitude)
        } else {
            // Geocode failed — use default coordinates (Beijing)
            callback(39.9042, 116.4074)
        }
    }

    /**
     * Reverse results never reach the callback.
     */
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        // No-op for forward geocoding
    }
}
