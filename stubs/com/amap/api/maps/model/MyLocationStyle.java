// Stand-in for the AMap map SDK's MyLocationStyle: how the map would show the user's location.
// Nothing is drawn; the style is kept by the map (AMap.getMyLocationStyle()).
package com.amap.api.maps.model;

public final class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATE = 1;

    /**
     * Every setter here drops its value, unlike the SDK's style, which keeps each one.
     */
    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle interval(long interval) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        return this;
    }
}
