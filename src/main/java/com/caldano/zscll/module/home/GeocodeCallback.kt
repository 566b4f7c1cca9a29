/*
 * One function object serves three callbacks, chosen by kind, with payload, context and callback
 * holding different types in each case. Kind 0 turns a city pair into a HomeLocationPoint and
 * delivers it through the provider. Kind 1 fills blank geocoder results and forwards them to a
 * kind 0 instance held in payload. Any other kind runs one of two no-argument actions after a
 * permission check.
 */
package com.caldano.zscll.module.home

import android.content.Context
import com.amap.api.location.AMapLocation
import subway.HomeLocationPoint

class GeocodeCallback(
    val kind: Int,
    val payload: Any?,
    val context: Any?,
    val callback: Any?
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val cityName = p1 as String
                val cityAdCode = p2 as String

                val location = payload as AMapLocation
                val provider = context as HomeLocationProvider
                val callback = callback as (Result<HomeLocationPoint>) -> Unit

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
                return Unit
            }
            // Here context and callback carry the fallback city and code, so for example a blank
            // geocoder city with context "X" yields "X", and a blank "X" yields the default name.
            1 -> {
                val cityFromGeo = p1 as String
                val cityCodeFromGeo = p2 as String

                val finalCity = cityFromGeo
                    .ifBlank { context as String }
                    .ifBlank { "北京市" }
                val finalCityCode = cityCodeFromGeo
                    .ifBlank { callback as String }
                    .ifBlank { "110000" }
                (payload as GeocodeCallback).invoke(finalCity, finalCityCode)
                return Unit
            }
            else -> {
                // Only the second argument is read; p1 is ignored in this branch.
                val allGranted = p2 as Boolean

                if (!allGranted) {
                    ToastUtil.showToast(context as Context, "请授予日历权限以启用定时提醒")
                    (callback as () -> Unit).invoke()
                    return Unit
                }
                (payload as () -> Unit).invoke()
                return Unit
            }
        }
    }
}
