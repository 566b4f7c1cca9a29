// Stand-in for the AMap search SDK's DistrictSearch: looks up a province, autonomous region,
// municipality or special administrative region by full name, short name (广东, 内蒙古) or adcode
// in the simplified outlines of provinces.json beside this file, and answers on the main thread
// with it (level "province"), its boundary included when the query asks; an unknown or blank
// keyword finds nothing.
package com.amap.api.services.district;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInData;

import java.util.ArrayList;

public class DistrictSearch {
    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    private DistrictSearchQuery query;
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) {
    }

    public DistrictSearchQuery getQuery() {
        return query;
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void searchDistrictAsyn() {
        String key = query == null || query.getKeywords() == null ? "" : query.getKeywords().trim();
        final ArrayList<DistrictItem> found = new ArrayList<>();
        for (StandInData.Province p : StandInData.provinces()) {
            if (!key.isEmpty() && (key.equals(p.name) || key.equals(StandInData.shortName(p.name)) || key.equals(p.adcode))) {
                // One outline string at most, where the SDK gives one string for each separate
                // part of the area.
                String[] boundary = query.isShowBoundary() ? new String[] {p.boundary} : new String[0];
                found.add(new DistrictItem(p.name, "province", new LatLonPoint(p.lat, p.lon), boundary));
            }
        }
        StandInData.post(new Runnable() {
            @Override
            public void run() {
                OnDistrictSearchListener l = listener;
                if (l != null) l.onDistrictSearched(new DistrictResult(found));
            }
        });
    }
}
