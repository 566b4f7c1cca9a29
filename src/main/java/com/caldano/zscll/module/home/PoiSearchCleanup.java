/*
 * Detaches the POI search listener when the coroutine ends, whatever the cause.
 */
package com.caldano.zscll.module.home;

import com.amap.api.services.poisearch.PoiSearchV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * POI 搜索监听器清理器
 *
 * <p>协程结束时清除 PoiSearchV2 上的 OnPoiSearchListener，避免回调到已结束的协程。
 */
public final class PoiSearchCleanup implements Function1<Throwable, Unit> {
    public final PoiSearchV2 poiSearch;

    public PoiSearchCleanup(PoiSearchV2 poiSearch) {
        this.poiSearch = poiSearch;
    }

    @Override
    public Unit invoke(Throwable cause) {
        // The cause is ignored, so normal completion and cancellation both take this path.
        this.poiSearch.setOnPoiSearchListener(null);
        return Unit.INSTANCE;
    }
}
