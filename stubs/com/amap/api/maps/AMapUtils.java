// Stand-in for the AMap map SDK's AMapUtils: the straight-line distance between two points.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.StandInData;

public final class AMapUtils {
    private AMapUtils() {
    }

    /** Great-circle distance in metres. */
    public static float calculateLineDistance(LatLng from, LatLng to) {
        return (float) StandInData.meters(from.latitude, from.longitude, to.latitude, to.longitude);
    }
}
