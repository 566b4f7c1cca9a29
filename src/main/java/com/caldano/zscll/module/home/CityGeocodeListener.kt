/*
 * Takes the AMap geocoder's answer and resumes the waiting coroutine once, with either the first
 * match's coordinates or a failure.
 */
package com.caldano.zscll.module.home

import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes with a [Result] so failures reach the caller as a value, not as a thrown exception. */
class CityGeocodeListener(
    private val continuation: CancellableContinuation<Result<Pair<Double, Double>>>
) : GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Reverse geocoding results are ignored, because this listener only completes forward
     * searches.
     */
    override fun onRegeocodeSearched(result: RegeocodeResult?, i: Int) = Unit

    override fun onGeocodeSearched(result: GeocodeResult?, code: Int) {
        // Only 1000 counts as success. Any other code, or a success with no addresses, falls
        // through to the failure at the end.
        if (code == 1000) {
            val addressList = result?.geocodeAddressList
            if (!addressList.isNullOrEmpty()) {
                val point = result.geocodeAddressList[0].latLonPoint
                continuation.resume(Result.success(point.latitude to point.longitude))
                return
            }
        }
        continuation.resume(Result.failure(IllegalStateException("城市地理编码失败 code=$code，可能原因：城市名无法识别或网络异常")))
    }
}
