// Stand-in for the AMap map SDK's CameraUpdate: a camera move, worked out against the map's
// current camera and size when the map applies it.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /**
     * The camera after this move, zoom kept within [minZoom, maxZoom]. Bounds are fitted into a
     * width x height pixel view less the padding on each side, on 256-pixel Mercator tiles.
     */
    CameraPosition apply(CameraPosition current, int width, int height, float minZoom, float maxZoom) {
        LatLng newTarget = target != null ? target : current.target;
        float newZoom = Float.isNaN(zoom) ? current.zoom : zoom;
        if (bounds != null) {
            LatLng sw = bounds.southwest;
            LatLng ne = bounds.northeast;
            newTarget = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            double w = Math.max(1, width - 2 * padding);
            double h = Math.max(1, height - 2 * padding);
            double lonFraction = (ne.longitude - sw.longitude) / 360.0;
            double latFraction = (mercator(ne.latitude) - mercator(sw.latitude)) / (2 * Math.PI);
            double zx = lonFraction > 0 ? log2(w / (256 * lonFraction)) : maxZoom;
            double zy = latFraction > 0 ? log2(h / (256 * latFraction)) : maxZoom;
            newZoom = (float) Math.min(zx, zy);
        }
        return new CameraPosition(newTarget, Math.max(minZoom, Math.min(maxZoom, newZoom)));
    }

    private static double mercator(double latitude) {
        double r = Math.toRadians(latitude);
        return Math.log(Math.tan(Math.PI / 4 + r / 2));
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
