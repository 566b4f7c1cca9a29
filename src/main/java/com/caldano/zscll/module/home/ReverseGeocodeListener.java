/*
 * Turns an AMap reverse-geocode reply into a region name and an area code, and calls the callback
 * once for each onRegeocodeSearched. The name falls back from city to district to province, each
 * trimmed. As a last step it uses HomeLocationProvider's extractCity on the formatted address.
 * Forward geocode replies are ignored.
 */
package com.caldano.zscll.module.home;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;

import kotlin.text.StringsKt;

/**
 * 逆地理编码搜索监听器
 *
 * 封装高德逆地理编码回调，从搜索结果中提取行政区划名称和区域编码，
 * 通过回调函数返回给调用方。
 */
public final class ReverseGeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {

    /** 逆地理编码结果回调，参数为 regionName（行政区划名称）和 adCode（区域编码） */
    public final HomeCallbackLambda callback;

    public final HomeLocationProvider locationProvider;

    public ReverseGeocodeListener(HomeCallbackLambda callback, HomeLocationProvider locationProvider) {
        this.callback = callback;
        this.locationProvider = locationProvider;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Any code other than 1000 reports two empty strings.
        if (rCode != 1000) {
            this.callback.invoke("", "");
            return;
        }
        // A null result leaves addr null, so every lookup below yields an empty string and
        // extractCity receives an empty string.
        RegeocodeAddress addr = result != null ? result.getRegeocodeAddress() : null;
        // 依次尝试城市、区县、省份，最后从完整地址中提取
        String regionName = addr != null ? addr.getCity() : "";
        regionName = kotlin.text.StringsKt.trim(regionName != null ? regionName : "").toString();
        // For example, a city of "  " trims to blank and a district of " Eastside " trims to
        // "Eastside". The province and address steps are then skipped.
        if (StringsKt.isBlank(regionName)) {
            regionName = addr != null ? addr.getDistrict() : "";
            regionName = StringsKt.trim(regionName != null ? regionName : "").toString();
        }
        if (StringsKt.isBlank(regionName)) {
            regionName = addr != null ? addr.getProvince() : "";
            regionName = StringsKt.trim(regionName != null ? regionName : "").toString();
        }
        if (StringsKt.isBlank(regionName)) {
            String formatAddress = addr != null ? addr.getFormatAddress() : null;
            regionName = HomeLocationProvider.Companion.extractCity(formatAddress != null ? formatAddress : "");
        }
        // The area code is trimmed on its own and can be empty even when a region name was found.
        String adCode = addr != null ? addr.getAdCode() : "";
        this.callback.invoke(regionName, StringsKt.trim(adCode != null ? adCode : "").toString());
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }
}
