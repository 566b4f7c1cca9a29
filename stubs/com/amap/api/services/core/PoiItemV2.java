// Stand-in for the AMap search SDK's PoiItemV2: one place found by PoiSearchV2.
package com.amap.api.services.core;

public class PoiItemV2 {
    private final String poiId;
    private final String title;
    private final String snippet;
    private final LatLonPoint latLonPoint;
    private final String cityCode;
    private final String adCode;
    private final String provinceName;
    private final String cityName;
    private final String adName;

    public PoiItemV2(String poiId, String title, String snippet, LatLonPoint latLonPoint, String cityCode,
            String adCode, String provinceName, String cityName, String adName) {
        this.poiId = poiId;
        this.title = title;
        this.snippet = snippet;
        this.latLonPoint = latLonPoint;
        this.cityCode = cityCode;
        this.adCode = adCode;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getTitle() {
        return title;
    }

    /** The address; for a bus stop, the lines that call there ("1路;5路"). */
    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }
}
