/*
 * Bridges one AMap bus line search reply into a suspended coroutine. The search calls
 * onBusLineSearched, which resumes the captured continuation with the returned BusLineItem list,
 * or with an empty list when the search fails. The summary loop reads fields from the first lines
 * but does not change what is resumed.
 */
package com.caldano.zscll.module.home;

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusLineQuery;
import com.amap.api.services.busline.BusLineResult;
import com.amap.api.services.busline.BusLineSearch;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;

import java.util.Date;
import java.util.List;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CancellableContinuation;

/**
 * 高德公交线路搜索回调
 *
 * 回调触发时通过 continuation.resumeWith 返回搜索到的线路列表，
 * 搜索失败时返回空列表。
 */
public final class BusLineSearchCallback2 implements BusLineSearch.OnBusLineSearchListener {
    public final BusLineQuery.SearchType searchType;
    public final CancellableContinuation continuation;
    public final String keyword;
    public final BusLineInfoAmapSearcher searcher;

    /**
     * The keyword argument is not stored. The keyword field takes the fourth parameter, str, and
     * searchType and searcher are kept as given.
     */
    public BusLineSearchCallback2(BusLineQuery.SearchType searchType, String keyword, CancellableContinuation continuation, String str, BusLineInfoAmapSearcher busLineInfoAmapSearcher) {
        this.searchType = searchType;
        this.continuation = continuation;
        this.keyword = str;
        this.searcher = busLineInfoAmapSearcher;
    }

    @Override
    public void onBusLineSearched(BusLineResult result, int rCode) {
        // Only rCode 1000 takes the success path. Every other code resumes with an empty list, so
        // a caller cannot tell a failure from a search with no matches.
        if (rCode == 1000) {
            List<BusLineItem> lines = result != null ? result.getBusLines() : null;
            // A null result and a null line list both become an empty list, so neither resultSize
            // nor the resumed value is ever null.
            List<BusLineItem> validResults = lines != null ? lines : CollectionsKt.emptyList();
            int resultSize = validResults.size();
            // The loop walks at most the first 20 lines. It reads each line's id, name, end stops,
            // times, prices and point counts into locals, and none of these feeds the resumed
            // value.
            Iterable summary_iterable = (Iterable) CollectionsKt.take(validResults, 20);
            int idx = 0;
            for (Object item3 : summary_iterable) {
                int summaryIndex = idx + 1;
                // Guards against the running index wrapping past Integer.MAX_VALUE; with at most
                // 20 items it cannot trigger.
                if (idx < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                BusLineItem item = (BusLineItem) item3;
                StringsKt.isBlank(this.keyword);
                String title = item.getBusLineId();
                String title2 = item.getBusLineName();
                String originatingStation = item.getOriginatingStation();
                String terminalStation = item.getTerminalStation();
                Date firstBusTimeVal = item.getFirstBusTime();
                Date lastBusTimeVal = item.getLastBusTime();
                float distance = item.getDistance();
                float basicPrice = item.getBasicPrice();
                float totalPrice = item.getTotalPrice();
                List<BusStationItem> busStations = item.getBusStations();
                if (busStations == null) {
                    busStations = CollectionsKt.emptyList();
                }
                int stationCount = busStations.size();
                List<LatLonPoint> directionsPoints = item.getDirectionsCoordinates();
                int geoPoints = (directionsPoints != null ? directionsPoints : CollectionsKt.emptyList()).size();
                idx = summaryIndex;
            }
            // Resumes with the whole list, not the 20-item slice: a search that returns 35 lines
            // resumes with all 35.
            this.continuation.resumeWith(validResults);
            return;
        }
        this.continuation.resumeWith(CollectionsKt.emptyList());
    }
}
