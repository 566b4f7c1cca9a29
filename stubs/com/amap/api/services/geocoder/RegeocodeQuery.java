// Stand-in for the AMap search SDK's RegeocodeQuery: a point to describe, and the radius in metres
// within which a nearby place may name it.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;
    final float radius;
    /**
     * Stored but never read by this stub's GeocodeSearch; the SDK reads it as the coordinate type
     * of the point.
     */
    final String latLonType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }
}
