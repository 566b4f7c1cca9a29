// Not an AMap class: the small data set behind the AMap search and location stand-ins. It reads the
// shared transit set /standin/data/transit.json (cities, bus lines with their stops, POIs) and the
// simplified province outlines /com/amap/api/services/district/provinces.json from the class path,
// once, and posts the stand-ins' callbacks to the main thread as the SDK delivers them.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StandInData {

    public static final class City {
        public final String name;
        public final String adcode;
        public final String citycode;
        public final double lat;
        public final double lon;
        public final List<Line> lines = new ArrayList<>();
        public final List<Place> pois = new ArrayList<>();
        /** Every stop of the city once, by id, in the order the lines list them. */
        public final Map<String, Stop> stops = new LinkedHashMap<>();

        City(JSONObject o) throws JSONException {
            name = o.getString("name");
            adcode = o.getString("adcode");
            citycode = o.getString("citycode");
            lat = o.getDouble("lat");
            lon = o.getDouble("lon");
            JSONArray ls = o.getJSONArray("lines");
            for (int i = 0; i < ls.length(); i++) {
                Line line = new Line(ls.getJSONObject(i));
                lines.add(line);
                for (Stop s : line.stops) {
                    if (!stops.containsKey(s.id)) stops.put(s.id, s);
                }
            }
            JSONArray ps = o.optJSONArray("pois");
            for (int i = 0; ps != null && i < ps.length(); i++) pois.add(new Place(ps.getJSONObject(i)));
        }

        /** The lines (each direction) that call at the stop. */
        public List<Line> linesAt(String stopId) {
            List<Line> out = new ArrayList<>();
            for (Line line : lines) {
                for (Stop s : line.stops) {
                    if (s.id.equals(stopId)) {
                        out.add(line);
                        break;
                    }
                }
            }
            return out;
        }
    }

    public static final class Line {
        public final String id, name, start, end, first, last;
        public final double price, length;
        public final List<Stop> stops = new ArrayList<>();

        Line(JSONObject o) throws JSONException {
            id = o.getString("id");
            name = o.getString("name");
            start = o.getString("start");
            end = o.getString("end");
            first = o.optString("first");
            last = o.optString("last");
            price = o.optDouble("price", 0);
            length = o.optDouble("length", 0);
            JSONArray ss = o.getJSONArray("stops");
            for (int i = 0; i < ss.length(); i++) stops.add(new Stop(ss.getJSONObject(i)));
        }
    }

    public static final class Stop {
        public final String id, name;
        public final double lat, lon;

        Stop(JSONObject o) throws JSONException {
            id = o.getString("id");
            name = o.getString("name");
            lat = o.getDouble("lat");
            lon = o.getDouble("lon");
        }
    }

    public static final class Place {
        public final String id, name, type, address;
        public final double lat, lon;

        Place(JSONObject o) throws JSONException {
            id = o.getString("id");
            name = o.getString("name");
            type = o.optString("type");
            address = o.optString("address");
            lat = o.getDouble("lat");
            lon = o.getDouble("lon");
        }
    }

    public static final class Province {
        public final String name, adcode;
        public final double lat, lon;
        /** The outline as "lon,lat;lon,lat;...", the form the SDK gives boundaries in. */
        public final String boundary;

        Province(JSONObject o) throws JSONException {
            name = o.getString("name");
            adcode = o.getString("adcode");
            lat = o.getDouble("lat");
            lon = o.getDouble("lon");
            boundary = o.getString("boundary");
        }
    }

    private static List<City> cities;
    private static List<Province> provinces;

    private StandInData() {
    }

    public static synchronized List<City> cities() {
        if (cities == null) {
            List<City> list = new ArrayList<>();
            try {
                JSONArray a = new JSONObject(read("/standin/data/transit.json")).getJSONArray("cities");
                for (int i = 0; i < a.length(); i++) list.add(new City(a.getJSONObject(i)));
            } catch (JSONException e) {
                throw new IllegalStateException("transit.json: " + e.getMessage(), e);
            }
            cities = Collections.unmodifiableList(list);
        }
        return cities;
    }

    public static synchronized List<Province> provinces() {
        if (provinces == null) {
            List<Province> list = new ArrayList<>();
            try {
                JSONArray a = new JSONObject(read("/com/amap/api/services/district/provinces.json"))
                        .getJSONArray("provinces");
                for (int i = 0; i < a.length(); i++) list.add(new Province(a.getJSONObject(i)));
            } catch (JSONException e) {
                throw new IllegalStateException("provinces.json: " + e.getMessage(), e);
            }
            provinces = Collections.unmodifiableList(list);
        }
        return provinces;
    }

    /** The city a search names: by name (with or without 市), adcode or citycode; null if none. */
    public static City city(String key) {
        String k = key == null ? "" : key.trim();
        if (k.isEmpty()) return null;
        for (City c : cities()) {
            if (k.equals(c.name) || k.equals(shortName(c.name)) || k.equals(c.adcode) || k.equals(c.citycode)) {
                return c;
            }
        }
        return null;
    }

    /** The cities a search covers: all of them for a blank city, none for an unknown one. */
    public static List<City> scope(String key) {
        if (key == null || key.trim().isEmpty()) return cities();
        City c = city(key);
        return c == null ? Collections.<City>emptyList() : Collections.singletonList(c);
    }

    /** The province (or municipality) an adcode lies in, by its first two digits; null if none. */
    public static Province province(String adcode) {
        if (adcode == null || adcode.length() < 2) return null;
        for (Province p : provinces()) {
            if (p.adcode.startsWith(adcode.substring(0, 2))) return p;
        }
        return null;
    }

    /** A name without its administrative suffix: 北京市 → 北京, 广西壮族自治区 → 广西. */
    public static String shortName(String name) {
        String[] suffixes = {"特别行政区", "维吾尔自治区", "壮族自治区", "回族自治区", "自治区", "省", "市"};
        for (String s : suffixes) {
            if (name.endsWith(s) && name.length() > s.length()) return name.substring(0, name.length() - s.length());
        }
        return name;
    }

    /** The city whose centre is nearest to the point, if within maxMeters; else null. */
    public static City nearestCity(double lat, double lon, double maxMeters) {
        City best = null;
        double bestMeters = maxMeters;
        for (City c : cities()) {
            double m = meters(lat, lon, c.lat, c.lon);
            if (m <= bestMeters) {
                best = c;
                bestMeters = m;
            }
        }
        return best;
    }

    /** The name of the stop or POI of the city nearest to the point, if within maxMeters; else "". */
    public static String placeNear(City city, double lat, double lon, double maxMeters) {
        String best = "";
        double bestMeters = maxMeters;
        for (Stop s : city.stops.values()) {
            double m = meters(lat, lon, s.lat, s.lon);
            if (m <= bestMeters) {
                best = s.name;
                bestMeters = m;
            }
        }
        for (Place p : city.pois) {
            double m = meters(lat, lon, p.lat, p.lon);
            if (m <= bestMeters) {
                best = p.name;
                bestMeters = m;
            }
        }
        return best;
    }

    /** Great-circle distance in metres (haversine, mean earth radius). */
    public static double meters(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Runs the callback later on the main thread, as the SDK delivers its results. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private static String read(String resource) {
        try (InputStream in = StandInData.class.getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("missing class-path resource " + resource);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(resource + ": " + e.getMessage(), e);
        }
    }
}
