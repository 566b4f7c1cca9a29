// Stand-in for the AMap search SDK's BusLineItem: one direction of a bus line of the data set,
// named the SDK's way ("1路(复兴门内--建国门)"), distance in kilometres, route through its stops.
package com.amap.api.services.busline;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BusLineItem {
    private final StandInData.Line line;
    private final List<BusStationItem> busStations = new ArrayList<>();
    private final List<LatLonPoint> directionsCoordinates = new ArrayList<>();

    BusLineItem(StandInData.Line line) {
        this.line = line;
        for (StandInData.Stop stop : line.stops) {
            // Stations listed inside a line carry no lines of their own, as in the SDK.
            busStations.add(new BusStationItem(stop, new ArrayList<BusLineItem>()));
            directionsCoordinates.add(new LatLonPoint(stop.lat, stop.lon));
        }
    }

    public String getBusLineId() {
        return line.id;
    }

    public String getBusLineName() {
        return line.name + "(" + line.start + "--" + line.end + ")";
    }

    public String getOriginatingStation() {
        return line.start;
    }

    public String getTerminalStation() {
        return line.end;
    }

    public Date getFirstBusTime() {
        return time(line.first);
    }

    public Date getLastBusTime() {
        return time(line.last);
    }

    public float getDistance() {
        return (float) line.length;
    }

    public float getBasicPrice() {
        return (float) line.price;
    }

    /** The data set has flat fares, so the whole-route price is the basic price. */
    public float getTotalPrice() {
        return (float) line.price;
    }

    public List<BusStationItem> getBusStations() {
        return busStations;
    }

    public List<LatLonPoint> getDirectionsCoordinates() {
        return directionsCoordinates;
    }

    private static Date time(String hhmm) {
        try {
            return hhmm == null || hhmm.isEmpty() ? null : new SimpleDateFormat("HH:mm", Locale.CHINA).parse(hhmm);
        } catch (ParseException e) {
            return null;
        }
    }
}
