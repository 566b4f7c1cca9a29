// Stand-in for the AMap map SDK's Marker: a marker kept by the map (AMap.getMapScreenMarkers())
// until it is removed. Nothing is drawn.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> map;
    private final MarkerOptions options;

    /** Made by AMap.addMarker; the marker removes itself from the map's list. */
    public Marker(List<Marker> map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    /** Nothing is drawn, so there is no info window to open. */
    public void showInfoWindow() {
    }

    public void remove() {
        map.remove(this);
    }
}
