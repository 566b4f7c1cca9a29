// Stand-in for the AMap search SDK's BusLineSearch: finds bus lines of the data set by id (exact)
// or by name (lines whose number starts with the one asked, exact names first) in the query's
// city. A blank keyword is an invalid parameter; an unknown city or line gives an empty result.
// The asynchronous search answers on the main thread, to the listener set at that time.
package com.amap.api.services.busline;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.StandInData;

import java.util.ArrayList;
import java.util.List;

public class BusLineSearch {
    public interface OnBusLineSearchListener {
        void onBusLineSearched(BusLineResult result, int rCode);
    }

    private final BusLineQuery query;
    private OnBusLineSearchListener listener;

    public BusLineSearch(Context context, BusLineQuery query) {
        this.query = query;
    }

    public void setOnBusLineSearchListener(OnBusLineSearchListener listener) {
        this.listener = listener;
    }

    public BusLineResult searchBusLine() throws AMapException {
        String key = query.queryString == null ? "" : query.queryString.trim();
        if (key.isEmpty() || query.category == null) {
            throw new AMapException("无效的参数 - IllegalArgumentException");
        }
        List<BusLineItem> exact = new ArrayList<>();
        List<BusLineItem> others = new ArrayList<>();
        String number = lineNumber(key);
        for (StandInData.City city : StandInData.scope(query.city)) {
            for (StandInData.Line line : city.lines) {
                if (query.category == BusLineQuery.SearchType.BY_LINE_ID) {
                    if (line.id.equals(key)) exact.add(new BusLineItem(line));
                } else if (lineNumber(line.name).equals(number)) {
                    exact.add(new BusLineItem(line));
                } else if (lineNumber(line.name).startsWith(number)) {
                    others.add(new BusLineItem(line));
                }
            }
        }
        exact.addAll(others);
        int from = Math.max(0, query.getPageNumber()) * Math.max(1, query.getPageSize());
        int to = Math.min(exact.size(), from + Math.max(1, query.getPageSize()));
        return new BusLineResult(from < to ? exact.subList(from, to) : new ArrayList<BusLineItem>());
    }

    /**
     * The search runs at once on the calling thread and only the answer is posted, whereas the SDK
     * does the search on a background thread.
     */
    public void searchBusLineAsyn() {
        BusLineResult result;
        int code;
        try {
            result = searchBusLine();
            code = AMapException.CODE_AMAP_SUCCESS;
        } catch (AMapException e) {
            result = null;
            code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        }
        final BusLineResult answer = result;
        final int rCode = code;
        StandInData.post(new Runnable() {
            @Override
            public void run() {
                OnBusLineSearchListener l = listener;
                if (l != null) l.onBusLineSearched(answer, rCode);
            }
        });
    }

    /** "1路(复兴门内--建国门)", "1路" and "1" all give "1". */
    private static String lineNumber(String name) {
        String s = name.trim();
        int bracket = s.indexOf('(');
        if (bracket < 0) bracket = s.indexOf('（');
        if (bracket > 0) s = s.substring(0, bracket).trim();
        return s.endsWith("路") && s.length() > 1 ? s.substring(0, s.length() - 1) : s;
    }
}
