/*
 * Detaches the search listener when the coroutine completes, so later bus line replies no longer
 * reach the finished continuation.
 */
package com.caldano.zscll.module.home;

import com.amap.api.services.busline.BusLineSearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 公交线路搜索监听器清理器 <p>协程结束时清除 OnBusLineSearchListener。
 */
public final class BusLineSearchCleanup implements Function1<Throwable, Unit> {
    public final BusLineSearch busLineSearch;

    public BusLineSearchCleanup(BusLineSearch busLineSearch) {
        this.busLineSearch = busLineSearch;
    }

    @Override
    public Unit invoke(Throwable cause) {
        // Runs the same way whether cause is null or an exception.
        this.busLineSearch.setOnBusLineSearchListener(null);
        return Unit.INSTANCE;
    }
}
