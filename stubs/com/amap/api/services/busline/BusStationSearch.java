// Stand-in for the AMap search SDK's BusStationSearch: finds the stops of the data set whose name
// holds the keyword (a "(公交站)" / "公交站" ending ignored; exact names first) in the query's city,
// each with the lines (both directions) that call there. A blank keyword is an invalid parameter;
// an unknown city or stop gives an empty result. Answers on the main thread, to the listener set
// at that time.
package com.amap.api.services.busline;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.StandInData;

import java.util.ArrayList;
import java.util.List;

public class BusStationSearch {
    public interface OnBusStationSearchListener {
        void onBusStationSearched(BusStationResult result, int rCode);
    }

    private final BusStationQuery query;
    private OnBusStationSearchListener listener;

    public BusStationSearch(Context context, BusStationQuery query) {
        this.query = query;
    }

    public void setOnBusStationSearchListener(OnBusStationSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The filtering runs here on the calling thread and only the answer is posted, whereas the SDK
     * searches on a background thread. The SDK also offers a blocking searchBusStation(), which
     * has no counterpart here.
     */
    public void searchBusStationAsyn() {
        String key = query.queryString == null ? "" : query.queryString.trim();
        for (String suffix : new String[] {"(公交站)", "（公交站）", "公交站"}) {
            if (key.endsWith(suffix)) key = key.substring(0, key.length() - suffix.length()).trim();
        }
        final BusStationResult answer;
        final int rCode;
        if (key.isEmpty()) {
            answer = null;
            rCode = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        } else {
            List<BusStationItem> exact = new ArrayList<>();
            List<BusStationItem> others = new ArrayList<>();
            for (StandInData.City city : StandInData.scope(query.city)) {
                for (StandInData.Stop stop : city.stops.values()) {
                    if (!stop.name.contains(key)) continue;
                    List<BusLineItem> lines = new ArrayList<>();
                    for (StandInData.Line line : city.linesAt(stop.id)) lines.add(new BusLineItem(line));
                    (stop.name.equals(key) ? exact : others).add(new BusStationItem(stop, lines));
                }
            }
            exact.addAll(others);
            int size = Math.max(1, query.getPageSize());
            int from = Math.max(0, query.getPageNumber()) * size;
            int to = Math.min(exact.size(), from + size);
            answer = new BusStationResult(from < to ? exact.subList(from, to) : new ArrayList<BusStationItem>());
            rCode = AMapException.CODE_AMAP_SUCCESS;
        }
        StandInData.post(new Runnable() {
            @Override
            public void run() {
                OnBusStationSearchListener l = listener;
                if (l != null) l.onBusStationSearched(answer, rCode);
            }
        });
    }
}
