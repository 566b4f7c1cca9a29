/*
 * Turns a city name into a latitude/longitude pair by wrapping the AMap geocoder's callback API in
 * a suspending call, with CityGeocodeListener resuming the coroutine.
 */
package com.caldano.zscll.module.home

import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeSearch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class CityGeocodeLambda(
    private val resolver: HomeCityGeocodeResolver,
    private val cityName: String
) : suspend () -> Result<Pair<Double, Double>> {
    override suspend fun invoke(): Result<Pair<Double, Double>> {
        return suspendCancellableCoroutine { continuation ->
            try {
                val geocodeSearch = GeocodeSearch(resolver.context)
                val query = GeocodeQuery(cityName, "")
                geocodeSearch.setOnGeocodeSearchListener(CityGeocodeListener(continuation))
                geocodeSearch.getFromLocationNameAsyn(query)
            } catch (error: Exception) {
                continuation.resume(Result.failure(error))
            }
        }
    }
}
