/*
 * Detaches the station search listener when the coroutine ends, so late replies no longer call
 * into it.
 */
package com.caldano.zscll.module.home;

import com.amap.api.services.busline.BusStationSearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 公交站点搜索监听器清理器 <p>协程结束时清除 OnBusStationSearchListener。
 */
public final class BusStationSearchCleanup implements Function1<Throwable, Unit> {
    public final BusStationSearch busStationSearch;

    public BusStationSearchCleanup(BusStationSearch busStationSearch) {
        this.busStationSearch = busStationSearch;
    }

    @Override
    public Unit invoke(Throwable cause) {
        // Runs the same way whether the coroutine finished normally, with cause null, or with an
        // exception.
        this.busStationSearch.setOnBusStationSearchListener(null);
        return Unit.INSTANCE;
    }
}
