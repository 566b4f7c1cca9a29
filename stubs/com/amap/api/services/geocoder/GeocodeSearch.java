// Stand-in for the AMap search SDK's GeocodeSearch, over the data set.
// Geocode: a city of the set (by name, with or without 市), a province (its capital, from the
// outlines), or a POI or stop of the set named exactly, then POIs whose name holds the text; a
// named city of the query limits the places; nothing found is an empty list, a blank name an
// invalid parameter.
// Reverse geocode: the city whose centre is within 100 km of the point, with its province and
// codes, and an address naming the nearest stop or POI within the query's radius; farther from
// every city the address is blank.
// Both answer on the main thread, to the listener set at that time.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInData;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Only the asynchronous form exists here; the SDK also has getFromLocationName, which returns
     * the list or throws AMapException.
     */
    public void getFromLocationNameAsyn(GeocodeQuery query) {
        final String name = query.locationName == null ? "" : query.locationName.trim();
        final GeocodeResult answer = name.isEmpty() ? null : new GeocodeResult(geocode(name, query.city));
        final int rCode = name.isEmpty() ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS;
        StandInData.post(new Runnable() {
            @Override
            public void run() {
                OnGeocodeSearchListener l = listener;
                if (l != null) l.onGeocodeSearched(answer, rCode);
            }
        });
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final int rCode;
        final RegeocodeResult answer;
        if (query.point == null) {
            rCode = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
            answer = null;
        } else {
            rCode = AMapException.CODE_AMAP_SUCCESS;
            answer = new RegeocodeResult(regeocode(query.point, query.radius));
        }
        StandInData.post(new Runnable() {
            @Override
            public void run() {
                OnGeocodeSearchListener l = listener;
                if (l != null) l.onRegeocodeSearched(answer, rCode);
            }
        });
    }

    private static List<GeocodeAddress> geocode(String name, String city) {
        List<GeocodeAddress> found = new ArrayList<>();
        List<StandInData.City> scope = StandInData.scope(city);
        for (StandInData.City c : scope) {
            if (name.equals(c.name) || name.equals(StandInData.shortName(c.name))) {
                found.add(new GeocodeAddress(new LatLonPoint(c.lat, c.lon), c.adcode));
            }
        }
        if (city == null || city.trim().isEmpty()) {
            for (StandInData.Province p : StandInData.provinces()) {
                if (found.isEmpty() && (name.equals(p.name) || name.equals(StandInData.shortName(p.name)))) {
                    found.add(new GeocodeAddress(new LatLonPoint(p.lat, p.lon), p.adcode));
                }
            }
        }
        if (!found.isEmpty()) return found;
        for (StandInData.City c : scope) {
            for (StandInData.Place p : c.pois) {
                if (p.name.equals(name)) found.add(new GeocodeAddress(new LatLonPoint(p.lat, p.lon), c.adcode));
            }
            for (StandInData.Stop s : c.stops.values()) {
                if (s.name.equals(name)) found.add(new GeocodeAddress(new LatLonPoint(s.lat, s.lon), c.adcode));
            }
        }
        for (StandInData.City c : scope) {
            for (StandInData.Place p : c.pois) {
                if (!p.name.equals(name) && p.name.contains(name)) {
                    found.add(new GeocodeAddress(new LatLonPoint(p.lat, p.lon), c.adcode));
                }
            }
        }
        return found;
    }

    private static RegeocodeAddress regeocode(LatLonPoint point, float radius) {
        StandInData.City c = StandInData.nearestCity(point.getLatitude(), point.getLongitude(), 100_000);
        if (c == null) return new RegeocodeAddress("", "", "", "", "", "");
        StandInData.Province p = StandInData.province(c.adcode);
        String province = p == null ? "" : p.name;
        String place = StandInData.placeNear(c, point.getLatitude(), point.getLongitude(), radius);
        String address = (province.equals(c.name) ? "" : province) + c.name + place;
        // The district is always blank here, where the SDK names the district the point lies in.
        return new RegeocodeAddress(province, c.name, c.citycode, "", c.adcode, address);
    }
}
