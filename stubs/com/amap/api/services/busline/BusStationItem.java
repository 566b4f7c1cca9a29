// Stand-in for the AMap search SDK's BusStationItem: a stop of the data set with the lines that
// call there.
package com.amap.api.services.busline;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInData;

import java.util.List;

public class BusStationItem {
    private final StandInData.Stop stop;
    private final List<BusLineItem> busLineItems;

    BusStationItem(StandInData.Stop stop, List<BusLineItem> busLineItems) {
        this.stop = stop;
        this.busLineItems = busLineItems;
    }

    public String getBusStationName() {
        return stop.name;
    }

    public LatLonPoint getLatLonPoint() {
        return new LatLonPoint(stop.lat, stop.lon);
    }

    public List<BusLineItem> getBusLineItems() {
        return busLineItems;
    }
}
