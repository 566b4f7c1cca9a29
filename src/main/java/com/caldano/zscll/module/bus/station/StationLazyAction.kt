/*
 * Supplies lazily created values for the station page. Type 0 returns the fragment's current map.
 * Any other type starts a one-shot location request whose result goes to StationCallback type 3,
 * which stores it in the view model's userLocation.
 */
package com.caldano.zscll.module.bus.station

import com.amap.api.location.AMapLocationClient
import com.caldano.zscll.data.helper.OnceLocationListener
import app.ad.util.CommonUtils
import kotlin.jvm.internal.Ref

/**
 * 延迟初始化 Action，用于 by lazy {}
 */
class StationLazyAction(
    private val fragment: StationFragment,
    private val type: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> fragment.binding.mapView.map // map
            else -> { // getUserLocation
                // A new client and a new flag are made on each call, so each invocation issues its
                // own request.
                val callback = StationCallback(fragment, 3)
                val onceFlag = Ref.BooleanRef()
                val locationClient = AMapLocationClient(CommonUtils.requireApp())
                val onceLocationListener = OnceLocationListener(onceFlag, callback, locationClient)
                locationClient.setLocationListener(onceLocationListener)
                locationClient.startLocation()
            }
        }
    }
}
