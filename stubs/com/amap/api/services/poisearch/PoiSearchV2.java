// Stand-in for the AMap search SDK's PoiSearchV2: a keyword search over the places of the data
// set (its POIs, and every bus stop as a "name(公交站)" place whose snippet lists its lines). A
// place matches when its name, type or address holds the keyword (and the type holds the
// category, if one is given); the search stays in the query's city when one is named (an unknown
// city with the city limit on finds nothing), within the bound's circle when one is set, sorted
// by distance from the bound's centre or the query's location when asked, and paged from page 1.
// No keyword and no category is an invalid parameter. Answers on the main thread, to the listener
// set at that time.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.core.StandInData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PoiSearchV2 {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int rCode);

        /**
         * Never called by this stub, which has no searchPOIIdAsyn; the SDK calls it with the
         * answer to a search by id.
         */
        void onPoiItemSearched(PoiItemV2 item, int rCode);
    }

    public static class Query {
        final String queryString;
        final String category;
        final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        private boolean distanceSort = true;
        private boolean special;
        private boolean cityLimit;
        private LatLonPoint location;

        public Query(String query, String category, String city) {
            this.queryString = query;
            this.category = category;
            this.city = city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public boolean isDistanceSort() {
            return distanceSort;
        }

        public void setDistanceSort(boolean distanceSort) {
            this.distanceSort = distanceSort;
        }

        public boolean isSpecial() {
            return special;
        }

        public void setSpecial(boolean special) {
            this.special = special;
        }

        public boolean isCityLimit() {
            return cityLimit;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public LatLonPoint getLocation() {
            return location;
        }

        public void setLocation(LatLonPoint location) {
            this.location = location;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radiusInMeters;
        final boolean distanceSort;

        /**
         * Circle only; the SDK also builds rectangle and polygon bounds, which this stub cannot
         * express.
         */
        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearchV2(Context context, Query query) {
        this.query = query;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Only the asynchronous search exists here; the SDK also has searchPOI, which returns the
     * result or throws AMapException.
     */
    public void searchPOIAsyn() {
        String keyword = query.queryString == null ? "" : query.queryString.trim();
        String category = query.category == null ? "" : query.category.trim();
        final PoiResultV2 answer;
        final int rCode;
        if (keyword.isEmpty() && category.isEmpty()) {
            answer = null;
            rCode = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        } else {
            answer = new PoiResultV2(search(keyword, category));
            rCode = AMapException.CODE_AMAP_SUCCESS;
        }
        StandInData.post(new Runnable() {
            @Override
            public void run() {
                OnPoiSearchListener l = listener;
                if (l != null) l.onPoiSearched(answer, rCode);
            }
        });
    }

    private List<PoiItemV2> search(String keyword, String category) {
        List<StandInData.City> cities = StandInData.scope(query.city);
        if (cities.isEmpty() && !query.cityLimit) cities = StandInData.cities();
        List<PoiItemV2> found = new ArrayList<>();
        for (StandInData.City city : cities) {
            StandInData.Province province = StandInData.province(city.adcode);
            String provinceName = province == null ? "" : province.name;
            for (StandInData.Place p : city.pois) {
                if (matches(p.name, p.type, p.address, keyword, category)) {
                    // adName is always blank here; the SDK fills it with the district name of the
                    // place.
                    found.add(new PoiItemV2(p.id, p.name, p.address, new LatLonPoint(p.lat, p.lon), city.citycode,
                            city.adcode, provinceName, city.name, ""));
                }
            }
            for (StandInData.Stop s : city.stops.values()) {
                Set<String> lines = new LinkedHashSet<>();
                for (StandInData.Line line : city.linesAt(s.id)) lines.add(line.name);
                String title = s.name + "(公交站)";
                String snippet = String.join(";", lines);
                if (matches(title, "交通设施服务;公交车站;公交车站相关", snippet, keyword, category)) {
                    found.add(new PoiItemV2(s.id, title, snippet, new LatLonPoint(s.lat, s.lon), city.citycode,
                            city.adcode, provinceName, city.name, ""));
                }
            }
        }
        if (bound != null && bound.center != null) {
            List<PoiItemV2> inside = new ArrayList<>();
            for (PoiItemV2 item : found) {
                if (distance(bound.center, item) <= bound.radiusInMeters) inside.add(item);
            }
            found = inside;
        }
        final LatLonPoint origin = bound != null && bound.center != null ? bound.center : query.location;
        boolean sort = bound != null ? bound.distanceSort : query.distanceSort;
        if (sort && origin != null) {
            Collections.sort(found, new Comparator<PoiItemV2>() {
                @Override
                public int compare(PoiItemV2 a, PoiItemV2 b) {
                    return Double.compare(distance(origin, a), distance(origin, b));
                }
            });
        }
        int size = Math.max(1, query.pageSize);
        int from = (Math.max(1, query.pageNum) - 1) * size;
        int to = Math.min(found.size(), from + size);
        return from < to ? found.subList(from, to) : new ArrayList<PoiItemV2>();
    }

    private static boolean matches(String name, String type, String address, String keyword, String category) {
        boolean byKeyword = keyword.isEmpty() || name.contains(keyword) || type.contains(keyword) || address.contains(keyword);
        return byKeyword && (category.isEmpty() || type.contains(category));
    }

    private static double distance(LatLonPoint from, PoiItemV2 item) {
        LatLonPoint p = item.getLatLonPoint();
        return StandInData.meters(from.getLatitude(), from.getLongitude(), p.getLatitude(), p.getLongitude());
    }
}
