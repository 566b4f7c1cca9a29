/*
 * Receives AMap location fixes and turns them into results for one of two consumers, chosen by
 * mode. Mode 0 builds a HomeLocationPoint for HomeLocationProvider: it uses the fix's own city or
 * ad code when either is present, otherwise it starts a reverse geocode raced against a
 * three-second timeout on the provider's main handler. Every mode 0 path ends by delivering once
 * and calling stopLocation. Any other mode reports just a city name for the weather provider and
 * stops that provider's locating on any non-null fix.
 */
package com.caldano.zscll.module.home

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.caldano.zscll.module.weather.NewWeatherLocationProvider
import subway.HomeLocationPoint

/**
 * target and callback are untyped and cast per mode, so passing objects that do not match the mode
 * fails with a ClassCastException at the first fix.
 */
class LocationResultListener(
    val target: Any,
    val callback: Any,
    val mode: Int
) : AMapLocationListener {
    override fun onLocationChanged(location: AMapLocation?) {
        when (mode) {
            0 -> {
                val provider = target as HomeLocationProvider
                val callback = callback as (Result<HomeLocationPoint>) -> Unit
                // A null fix is delivered as a failure and location is stopped, so no further
                // fixes reach this listener.
                if (location == null) {
                    provider.deliver(callback, Result.failure(IllegalStateException("定位结果为空")))
                    provider.stopLocation()
                    return
                }
                // Any non-zero error code is treated as a failure, with the code and info put into
                // the message.
                if (location.errorCode != 0) {
                    provider.deliver(
                        callback,
                        Result.failure(
                            IllegalStateException(
                                "定位失败 code=${location.errorCode}, info=${location.errorInfo}" +
                                    "，可能原因：网络异常、系统定位关闭、权限被回收"
                            )
                        )
                    )
                    provider.stopLocation()
                    return
                }

                // Local helper capturing location, so every success path shares the same
                // coordinates and address and always stops location after delivering.
                fun buildAndFinish(cityName: String, cityAdCode: String) {
                    provider.deliver(
                        callback,
                        Result.success(
                            HomeLocationPoint(
                                latitude = location.latitude,
                                longitude = location.longitude,
                                city = cityName,
                                cityCode = cityAdCode,
                                address = location.address.orEmpty()
                            )
                        )
                    )
                    provider.stopLocation()
                }

                // The city falls through city, district, province and finally the name extracted
                // from the address text, each trimmed before the blank check.
                val cityFromLocation = location.city.orEmpty().trim().ifBlank { location.district.orEmpty().trim() }
                    .ifBlank { location.province.orEmpty().trim() }
                    .ifBlank { HomeLocationProvider.extractCity(location.address.orEmpty()) }
                val adCodeFromLocation = location.adCode.orEmpty().ifBlank { location.cityCode.orEmpty() }

                // One non-blank field is enough to skip geocoding; the other then takes its
                // default, so a fix with only an ad code still yields the default city name.
                if (cityFromLocation.isNotBlank() || adCodeFromLocation.isNotBlank()) {
                    buildAndFinish(
                        cityName = cityFromLocation.ifBlank { "北京市" },
                        cityAdCode = adCodeFromLocation.ifBlank { "110000" }
                    )
                    return
                }

                // Reverse geocoding and the timeout race each other; only the first result is delivered.
                var finished = false
                // Held in a variable so finishOnce can cancel the pending timeout; it is assigned
                // before postDelayed, so the runnable is known before either side can call
                // finishOnce.
                var timeoutOwner: Runnable? = null
                // The finished flag is checked and set without locking, which relies on the
                // geocoder listener and the timeout both running on the same thread.
                val finishOnce: (String, String) -> Unit = { geocodeCity, geocodeCode ->
                    if (!finished) {
                        finished = true
                        timeoutOwner?.let { provider.mainHandler.removeCallbacks(it) }
                        buildAndFinish(
                            cityName = geocodeCity.ifBlank { cityFromLocation }.ifBlank { "北京市" },
                            cityAdCode = geocodeCode.ifBlank { adCodeFromLocation }.ifBlank { "110000" }
                        )
                    }
                }
                // The timeout passes blanks, so it falls back to the fix's own values and then the
                // defaults.
                val timeout = Runnable { finishOnce("", "") }
                timeoutOwner = timeout
                provider.mainHandler.postDelayed(timeout, 3000L)

                try {
                    // GeocodeSearch can throw on construction, which the catch below turns into an
                    // immediate fallback delivery.
                    val geocodeSearch = GeocodeSearch(provider.appContext)
                    geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                        override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                            val regeo = result?.regeocodeAddress
                            val cityName = regeo?.city.orEmpty().trim()
                            val cityCode = regeo?.cityCode.orEmpty()
                            // A success code with both city and code blank is handled like a
                            // failure, so the fallback chain runs instead of delivering blanks.
                            if (rCode == AMapException.CODE_AMAP_SUCCESS && (cityName.isNotBlank() || cityCode.isNotBlank())) {
                                finishOnce(cityName, cityCode)
                            } else {
                                finishOnce("", "")
                            }
                        }

                        // Forward geocoding is never requested here, so this callback has nothing
                        // to do.
                        override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) = Unit
                    })
                    // The query asks for an address within a 1000-meter radius of the fix using
                    // the AMap coordinate system.
                    geocodeSearch.getFromLocationAsyn(
                        RegeocodeQuery(
                            LatLonPoint(location.latitude, location.longitude),
                            1000f,
                            "autonavi"
                        )
                    )
                } catch (e: Exception) {
                    // After this fallback delivery the timeout runnable is removed, so it cannot
                    // deliver a second time.
                    finishOnce("", "")
                }
            }
            else -> {
                // In this mode target is the result consumer and callback is the weather provider,
                // the reverse of mode 0.
                val onResult = target as (Result<String>) -> Unit
                // On a null fix the failure is reported but stopLocating is not called, unlike
                // every non-null path.
                if (location == null) {
                    onResult(Result.failure(IllegalStateException("定位结果为空")))
                } else {
                    if (location.errorCode == AMapLocation.LOCATION_SUCCESS) {
                        // Only city and district are tried; a fix with just a province is reported
                        // as a failure.
                        val city = location.city.orEmpty().ifBlank { location.district.orEmpty() }
                        if (city.isBlank()) {
                            onResult(Result.failure(IllegalStateException("定位成功但城市信息为空")))
                        } else {
                            onResult(Result.success(city))
                        }
                    } else {
                        onResult(
                            Result.failure(
                                IllegalStateException(
                                    "定位失败 code=${location.errorCode}, info=${location.errorInfo}"
                                )
                            )
                        )
                    }
                    (callback as NewWeatherLocationProvider).stopLocating()
                }
            }
        }
    }
}
