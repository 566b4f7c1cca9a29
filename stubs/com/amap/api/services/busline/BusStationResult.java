// Stand-in for the AMap search SDK's BusStationResult: one page of the stops a BusStationSearch
// found.
package com.amap.api.services.busline;

import java.util.ArrayList;
import java.util.List;

public class BusStationResult {
    private final ArrayList<BusStationItem> busStations;

    BusStationResult(List<BusStationItem> busStations) {
        this.busStations = new ArrayList<>(busStations);
    }

    public List<BusStationItem> getBusStations() {
        return busStations;
    }
}
