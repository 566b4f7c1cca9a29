/*
 * Wraps the AMap location client to get one location fix at a time and return it on the main
 * thread. locate configures and starts the client and installs a listener; that listener stops
 * locating, turns the SDK location into a LocationInfo, and passes it through deliver. The client
 * is created lazily, reused across calls, and freed only by release.
 */
package com.caldano.zscll.module.home

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import subway.HomeLocationPoint as LocationInfo

class HomeLocationProvider(context: Context) {
  val appContext: Context = context.applicationContext
  val mainHandler = Handler(Looper.getMainLooper())
  private var client: AMapLocationClient? = null

  /**
   * Runs the callback inline on the main thread and posts it there from any other thread, so
   * callers can touch views.
   */
  fun deliver(onResult: (Result<LocationInfo>) -> Unit, result: Result<LocationInfo>) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      onResult(result)
    } else {
      mainHandler.post { onResult(result) }
    }
  }

  fun release() {
    runCatching { client?.stopLocation() }
    runCatching { client?.onDestroy() }
    client = null
  }

  /**
   * The privacy calls come before the client constructor, which runs only after both have been
   * made.
   */
  fun locate(noCache: Boolean, onResult: (Result<LocationInfo>) -> Unit) {
    try {
      AMapLocationClient.updatePrivacyShow(appContext, true, true)
      AMapLocationClient.updatePrivacyAgree(appContext, true)
      if (client == null) {
        client = AMapLocationClient(appContext)
      }
      val option = AMapLocationClientOption()
      option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
      option.setOnceLocation(true)
      option.setNeedAddress(true)
      option.setLocationCacheEnable(!noCache)
      option.setMockEnable(false)
      option.setHttpTimeOut(10000L)
      // Stops any running request before the new option and listener replace the old ones, so only
      // the latest onResult gets a result.
      stopLocation()
      client?.setLocationOption(option)
      client?.setLocationListener { location ->
        stopLocation()
        if (location != null && location.errorCode == 0) {
          // Uses the regex match when one exists and otherwise the SDK's raw city string.
          val city = extractCity(location.city.orEmpty()).ifBlank { location.city.orEmpty() }
          deliver(
            onResult,
            Result.success(LocationInfo(location.latitude, location.longitude, city, location.adCode.orEmpty(), location.address.orEmpty())),
          )
        } else {
          // A null location or a non-zero errorCode becomes a failure carrying the SDK's errorInfo
          // text, or an empty message if there is none.
          deliver(onResult, Result.failure(IllegalStateException(location?.errorInfo.orEmpty())))
        }
      }
      client?.startLocation()
    } catch (e: Exception) {
      // Setup exceptions go to the callback as a failure, so the caller still always gets one
      // result.
      deliver(onResult, Result.failure(e))
      stopLocation()
    }
  }

  fun stopLocation() {
    runCatching { client?.stopLocation() }
  }

  companion object {
    // City-level names ending in 市, 自治州, 地区 or 盟.
    val CITY_REGEX = Regex("([\\u4e00-\\u9fa5]{2,}(?:\u5e02|\u81ea\u6cbb\u5dde|\u5730\u533a|\u76df))")

    // Hong Kong, Macao and Taiwan.
    private val SPECIAL_REGION_REGEX = Regex("(\u9999\u6e2f\u7279\u522b\u884c\u653f\u533a|\u6fb3\u95e8\u7279\u522b\u884c\u653f\u533a|\u53f0\u6e7e\u7701)")

    /**
     * Spaces are removed first, so "广州 市" gives "广州市"; the city pattern is tried before the
     * special regions, and no match gives "".
     */
    fun extractCity(text: String): String {
      if (text.isBlank()) {
        return ""
      }
      val compact = text.replace(" ", "")
      CITY_REGEX.find(compact)?.let { return it.value }
      SPECIAL_REGION_REGEX.find(compact)?.let { return it.value }
      return ""
    }
  }
}
