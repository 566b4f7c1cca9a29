/*
 * Handles location updates for a one-shot fix. On success it publishes city code and name to the
 * app view model, passes a full UserLocation to the callback, sets the shared resolved flag and
 * stops the client. On failure it reports UserLocation(false, 0.0, 0.0, empty strings) and stops
 * the client without setting the flag.
 */
package com.caldano.zscll.data.helper

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener

import com.caldano.zscll.App

import kotlin.jvm.internal.Ref

/**
 * 用于一次性定位的监听器
 */
class OnceLocationListener(
    private val resolved: Ref.BooleanRef,
    private val callback: (UserLocation)->Any?,
    private val locationClient: AMapLocationClient
) : AMapLocationListener {
    override fun onLocationChanged(it: AMapLocation?) {
        if (it == null) return
        // 只处理第一个回调
        if (resolved.element) return

        if (it.errorCode == 0) {
            App.instance.appViewModel.districtCode.value = it.cityCode
            App.instance.appViewModel.cityName.value = it.city
            callback(
                UserLocation(
                    true,
                    it.latitude,
                    it.longitude,
                    it.address,
                    it.country,
                    it.province,
                    it.city,
                    it.district,
                    it.aoiName
                )
            )
            // The flag is set only after the callback returns, so the callback itself still sees
            // it as false.
            resolved.element = true
            locationClient.stopLocation()
        } else {
            // resolved stays false here, so a successful update that arrives later is still
            // processed.
            callback(UserLocation(false, 0.0, 0.0, "", "", "", "", ""))
            locationClient.stopLocation()
        }
    }
}
