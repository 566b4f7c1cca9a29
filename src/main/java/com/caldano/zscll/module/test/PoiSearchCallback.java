/*
 * Adapts AMap's POI search listener to a suspended coroutine. onPoiSearched resumes the
 * continuation with an IllegalStateException for any result code other than 1000; otherwise it
 * resumes with a list of TestPoiData built from the non-null items, giving each blank name or
 * address a fixed fallback text. Single-item search results are ignored.
 */
package com.caldano.zscll.module.test;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CancellableContinuation;

public final class PoiSearchCallback implements PoiSearchV2.OnPoiSearchListener {
    public final CancellableContinuation continuation;
    public final AmapPoiSearchManager manager;

    @Override // com.amap.api.services.poisearch.PoiSearchV2.OnPoiSearchListener
    public final void onPoiItemSearched(PoiItemV2 item, int rCode) {
    }

    public PoiSearchCallback(CancellableContinuation continuation, AmapPoiSearchManager manager) {
        this.continuation = continuation;
        this.manager = manager;
    }

    @Override // com.amap.api.services.poisearch.PoiSearchV2.OnPoiSearchListener
    public final void onPoiSearched(PoiResultV2 poiResult, int rCode) {
        List gaodePois;
        // 1000 is the only code treated as success; any other resumes with a failure whose message
        // is built from rCode.
        if (rCode != 1000) {
            Continuation continuation = this.continuation;
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(results.Results.box(ResultKt.createFailure(new IllegalStateException(androidx.activity.a_2.j(rCode, "搜索失败 code=")))));
            return;
        }
        // A null result and a null list both become an empty list, so a successful search with no
        // hits resumes with an empty list.
        if (poiResult != null) {
            gaodePois = poiResult.getPois();
        } else {
            gaodePois = null;
        }
        if (gaodePois == null) {
            gaodePois = CollectionsKt.emptyList();
        }
        // Null items are dropped before mapping; the output list is presized from the item count,
        // or 10 when the input isn't a Collection.
        final Iterable nonNullPois = (Iterable) CollectionsKt.filterNotNull((Iterable) gaodePois);
        List poiList = new ArrayList(CollectionsKt.collectionSizeOrDefault(nonNullPois, 10));
        for (PoiItemV2 it : (Iterable<PoiItemV2>) nonNullPois) {
            String pid = it.getPoiId();
            if (pid == null) {
                pid = "";
            }
            String name = it.getTitle();
            if (name == null) {
                name = "";
            }

            String name2 = name;
            if (StringsKt.isBlank(name2)) {
                name2 = "未命名地点";
            }
            String name3 = name2;

            String provinceName = it.getProvinceName();
            if (provinceName == null) {
                provinceName = "";
            }
            String addressCity = it.getCityName();
            if (addressCity == null) {
                addressCity = "";
            }
            String adName = it.getAdName();
            if (adName == null) {
                adName = "";
            }
            String snippet = it.getSnippet();
            if (snippet == null) {
                snippet = "";
            }
            // Joins province, city, district and snippet with no separator; e.g. all four empty
            // gives a blank string, which then takes the fallback text.
            String fullAddress = provinceName + addressCity + adName + snippet;

            String addresscomponent = fullAddress;

            if (StringsKt.isBlank(addresscomponent)) {
                addresscomponent = "地址信息缺失";
            }
            String address = addresscomponent;

            LatLonPoint latLonPoint = it.getLatLonPoint();

            double lat = latLonPoint.getLatitude();
            double lng = latLonPoint.getLongitude();

            String cityName = it.getCityName();
            if (cityName == null) {
                cityName = "";
            }

            // Applies the same fallback so the TestGeoPoint and the TestPoiData carry the same
            // address text.
            if (StringsKt.isBlank(fullAddress)) {
                fullAddress = "地址信息缺失";
            }

            // The point carries the item's city and address; the id and name go into the
            // TestPoiData itself.
            poiList.add(new TestPoiData(pid, name3, address, new TestGeoPoint(lat, lng, cityName, fullAddress)));
        }
        this.continuation.resumeWith(results.Results.box(poiList));
    }
}
