/*
 * Turns a city name into its coordinates and adcode using AMap GeocodeSearch, and wraps the
 * listener callback as a suspend call that runs on the IO dispatcher. A missing or unusable match
 * resumes with null, and any thrown exception becomes a failed Result.
 */
package com.caldano.zscll.module.home

import android.content.Context
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class HomeCityGeocodeResolver(context: Context) {
    val context: Context = context.applicationContext

    suspend fun geocode(city: String): Result<HomeAmapCityInfo?> = withContext(Dispatchers.IO) {
        runCatching {
            // The coroutine stays suspended until the listener resumes it. Each branch below
            // resumes exactly once.
            suspendCoroutine<HomeAmapCityInfo?> { continuation ->
                val geocodeSearch = GeocodeSearch(context)
                geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) = Unit

                    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
                        val geoCodeAddressList = result?.geocodeAddressList
                        // A match counts only when the code is 1000 and the address list is
                        // non-empty, and only the first address is used.
                        if (rCode == 1000 && !geoCodeAddressList.isNullOrEmpty()) {
                            val geocodeAddress = geoCodeAddressList.first()
                            // This returns straight after resuming, so the final resume(null) is
                            // not reached as a second resume.
                            val point = geocodeAddress.latLonPoint ?: return continuation.resume(null)
                            continuation.resume(
                                HomeAmapCityInfo(
                                    name = city,
                                    latitude = point.latitude,
                                    longitude = point.longitude,
                                    adcode = geocodeAddress.adcode.orEmpty()
                                )
                            )
                            // Without this return, the code would fall through to resume(null),
                            // and resuming a continuation twice throws IllegalStateException.
                            return
                        }
                        continuation.resume(null)
                    }
                })
                // The request is asynchronous, so the result arrives later through
                // onGeocodeSearched.
                geocodeSearch.getFromLocationNameAsyn(GeocodeQuery(city, ""))
            }
        }
    }
}
