/*
 * Starts route guidance from the user's location to a station. It first checks whether the package
 * "com.autonavi.minimap" is installed. If it is, it hands off to that app through an androidamap
 * route URI; otherwise it opens the embedded AMap navigation SDK route page inside the given
 * activity.
 */
package com.caldano.zscll.module.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviType
import navi.NaviPageCallback
import subway.HomeLocationPoint as LocationInfo
import subway.StationInfo as BusStation

class HomeAmapNaviHelper(val context: Context) {
    /**
     * Any exception from the install check, startActivity or the SDK call is caught into a failed
     * Result instead of being thrown to the caller.
     */
    fun navigate(activity: FragmentActivity, myLocation: LocationInfo?, target: BusStation): Result<Unit> {
        return runCatching {
            // getPackageInfo throws when the package is absent, so isSuccess serves as the
            // installed check.
            val containsAmap = runCatching { context.packageManager.getPackageInfo("com.autonavi.minimap", 0) }.isSuccess
            if (containsAmap) {
                openAmapRoute(myLocation, target)
            } else {
                startAmapNavi(activity, myLocation, target)
            }
        }
    }

    fun openAmapRoute(myLocation: LocationInfo?, target: BusStation) {
        // With no known location the start coordinates fall back to 0.0, while the start name
        // falls back to the "我的位置" label.
        val startLat = myLocation?.latitude ?: 0.0
        val startLng = myLocation?.longitude ?: 0.0
        val startAddress = myLocation?.address.orEmpty().ifBlank { "我的位置" }
        // Both names are URI-encoded so that spaces, '&' and Chinese characters stay inside their
        // query parameters.
        val uri = Uri.parse(
            "androidamap://route?" +
                "sourceApplication=android-bus&" +
                "slat=$startLat&slon=$startLng&sname=${Uri.encode(startAddress)}&" +
                "dlat=${target.latitude}&dlon=${target.longitude}&dname=${Uri.encode(target.name)}&" +
                "dev=0&t=0"
        )
        // setPackage limits the intent to that one app, and NEW_TASK is needed because the stored
        // context may not be an Activity.
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            setPackage("com.autonavi.minimap")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    companion object {
        /**
         * When the location is null, the start point borrows the target's coordinates, so the
         * route begins at the station itself.
         */
        fun startAmapNavi(activity: FragmentActivity, myLocation: LocationInfo?, target: BusStation) {
            val start = Poi(
                "我的位置",
                LatLng(
                    myLocation?.latitude ?: target.latitude,
                    myLocation?.longitude ?: target.longitude
                ),
                "start"
            )
            val end = Poi(target.name, LatLng(target.latitude, target.longitude), target.name)
            AmapNaviPage.getInstance().showRouteActivity(
                activity,
                AmapNaviParams(start, null, end, AmapNaviType.DRIVER).apply {
                    setNeedCalculateRouteWhenPresent(true)
                    setShowExitNaviDialog(true)
                    setTrafficEnabled(true)
                },
                NaviPageCallback(6)
            )
        }
    }
}
