/*
 * Resumes a suspended coroutine with the bus stations from one AMap station search reply.
 */
package com.caldano.zscll.module.home;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.busline.BusStationResult;
import com.amap.api.services.busline.BusStationSearch;

import java.util.List;

import kotlin.Result;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CancellableContinuation;

/**
 * 公交站点搜索回调
 *
 * 将高德站点搜索的回调结果通过 continuation.resumeWith 返回，搜索失败时返回空列表
 */
public final class BusStationSearchCallback2 implements BusStationSearch.OnBusStationSearchListener {
    public final CancellableContinuation continuation;

    /**
     * Both string arguments are accepted but not stored; only the continuation is kept.
     */
    public BusStationSearchCallback2(CancellableContinuation continuation, String str, String str2) {
        this.continuation = continuation;
    }

    @Override
    public void onBusStationSearched(BusStationResult result, int rCode) {
        // Only code 1000 counts as success; any other code resumes with an empty list.
        if (rCode == 1000) {
            List<BusStationItem> stations = result != null ? result.getBusStations() : null;
            List<BusStationItem> validResults = stations != null ? stations : CollectionsKt.emptyList();
            int resultSize = validResults.size();
            // The station list is read from the result again for the resumed value. A null result
            // or a null list becomes an empty list, so resume never receives null.
            List<BusStationItem> resumed = result != null ? result.getBusStations() : null;
            this.continuation.resumeWith(resumed != null ? resumed : CollectionsKt.emptyList());
            return;
        }
        this.continuation.resumeWith(CollectionsKt.emptyList());
    }
}
