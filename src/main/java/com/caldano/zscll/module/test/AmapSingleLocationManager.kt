/*
 * Gets one device location fix from the AMap location SDK as a suspending call, limited to 12
 * seconds. Each call reports privacy consent, reuses the stored client or creates one, asks for a
 * single high-accuracy fix with an address, and hands the continuation to LocationCallback before
 * starting. The view model also uses the shared locationClient field: it destroys the client and
 * clears the field on teardown.
 */
package com.caldano.zscll.module.test

import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume

class AmapSingleLocationManager(
    context: Context
) {
    private val appContext = context.applicationContext
    /**
     * This field is public and nullable so the owner can destroy the client and null it. The next
     * locate() then builds a new client.
     */
    var locationClient: AMapLocationClient? = null

    suspend fun locate(): Result<TestGeoPoint> = runCatching {
        // After 12 000 ms, withTimeout cancels the inner wait, which triggers stopLocation. The
        // resulting TimeoutCancellationException is then caught by the outer runCatching.
        withTimeout(12_000L) {
            suspendCancellableCoroutine<Result<TestGeoPoint>> { cont ->
                try {
                    // Consent is reported on every call, before any client is constructed or
                    // reused.
                    AMapLocationClient.updatePrivacyShow(appContext, true, true)
                    AMapLocationClient.updatePrivacyAgree(appContext, true)
                    val client = locationClient ?: AMapLocationClient(appContext).also {
                        locationClient = it
                    }
                    val option = AMapLocationClientOption().apply {
                        setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                        setOnceLocation(true)
                        setNeedAddress(true)
                        setLocationCacheEnable(true)
                        setMockEnable(false)
                        setHttpTimeOut(12_000L)
                    }
                    client.setLocationOption(option)
                    client.setLocationListener(LocationCallback(cont, this@AmapSingleLocationManager))
                    // Any cancellation, including the 12 s timeout, stops the running request.
                    cont.invokeOnCancellation { stopLocation() }
                    client.startLocation()
                } catch (e: Exception) {
                    cont.resume(Result.failure(e))
                    // The call is resumed before the client is stopped. The client stays stored in
                    // locationClient for reuse.
                    stopLocation()
                }
            }
        }
    }.getOrElse { Result.failure(it) } // timeouts and other failures become a failed Result

    /**
     * Does nothing when no client exists yet. runCatching discards any exception that stopping
     * throws.
     */
    fun stopLocation() {
        runCatching {
            locationClient?.stopLocation()
        }
    }
}
