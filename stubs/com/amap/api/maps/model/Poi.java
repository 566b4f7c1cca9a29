// Stand-in for the AMap map SDK's Poi: a named point, used as a navigation start or end.
package com.amap.api.maps.model;

public final class Poi {
    private final String name;

    /** The navigation stand-in opens nothing, so only the name is kept. */
    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
