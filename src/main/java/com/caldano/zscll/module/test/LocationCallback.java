/*
 * Turns one AMap location callback into the result of a suspended coroutine. A successful fix
 * resumes the continuation with a TestGeoPoint; a null location or nonzero error code resumes it
 * with an IllegalStateException. After each of these outcomes the manager's location updates are
 * stopped.
 */
package com.caldano.zscll.module.test;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CancellableContinuation;

public final class LocationCallback implements AMapLocationListener {
    public final CancellableContinuation continuation;
    public final AmapSingleLocationManager manager;

    public LocationCallback(CancellableContinuation continuation, AmapSingleLocationManager manager) {
        this.continuation = continuation;
        this.manager = manager;
    }

    @Override // com.amap.api.location.AMapLocationListener
    public final void onLocationChanged(AMapLocation loc) {
        String city;
        if (loc == null) {
            Result.Companion companion = Result.Companion;
            this.continuation.resumeWith(results.Results.box(ResultKt.createFailure(new IllegalStateException("定位结果为空"))));
        } else if (loc.getErrorCode() == 0) {
            String city2 = loc.getCity();
            if (city2 == null) {
                city2 = "";
            }
            String city3 = city2;
            // A null or blank city becomes a fixed placeholder name, while a null address becomes
            // an empty string.
            if (StringsKt.isBlank(city3)) {
                city3 = "未知城市";
            }
            String city4 = city3;
            String address = loc.getAddress();
            if (address == null) {
                city = "";
            } else {
                city = address;
            }

            Result.Companion companion2 = Result.Companion;
            this.continuation.resumeWith(results.Results.box(new TestGeoPoint(loc.getLatitude(), loc.getLongitude(), city4, city)));
        } else {
            StringBuilder stringBuilder = new StringBuilder("定位失败 code=");
            stringBuilder.append(loc.getErrorCode());
            stringBuilder.append(", info=");
            stringBuilder.append(loc.getErrorInfo());
            Result.Companion companion3 = Result.Companion;
            this.continuation.resumeWith(results.Results.box(ResultKt.createFailure(new IllegalStateException(stringBuilder.toString()))));
        }
        // Runs after all three branches, so updates stop whether the result was a point or a
        // failure.
        this.manager.stopLocation();
    }
}
