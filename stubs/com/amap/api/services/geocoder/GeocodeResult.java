// Stand-in for the AMap search SDK's GeocodeResult: the matches of a geocode search, best first.
package com.amap.api.services.geocoder;

import java.util.List;

public class GeocodeResult {
    /**
     * Lacks the SDK's getGeocodeQuery.
     */
    private final List<GeocodeAddress> geocodeAddressList;

    GeocodeResult(List<GeocodeAddress> geocodeAddressList) {
        this.geocodeAddressList = geocodeAddressList;
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return geocodeAddressList;
    }
}
