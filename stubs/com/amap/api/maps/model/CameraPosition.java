// Stand-in for the AMap map SDK's CameraPosition: where the map looks (its centre) and its zoom
// level.
package com.amap.api.maps.model;

/**
 * Unlike the SDK's CameraPosition, this one holds no tilt or bearing.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
