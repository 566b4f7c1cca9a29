/*
 * Marker click handler that opens the info window of the clicked marker.
 */
package com.caldano.zscll.module.home;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

public final class MarkerInfoWindowListener implements AMap.OnMarkerClickListener {


    @Override // com.amap.api.maps.AMap.OnMarkerClickListener
    public final boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        // Returning true marks the click as consumed, so AMap skips its default marker handling.
        return true;
    }
}
