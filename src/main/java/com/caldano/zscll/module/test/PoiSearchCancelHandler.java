/*
 * Cancellation hook for the POI search coroutine: it detaches the listener from the PoiSearchV2,
 * so a result arriving after cancellation has no listener to call, and returns Unit, ignoring the
 * cause.
 */
package com.caldano.zscll.module.test;

import com.amap.api.services.poisearch.PoiSearchV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PoiSearchCancelHandler implements Function1 {
    public final PoiSearchV2 poiSearch;

    public PoiSearchCancelHandler(PoiSearchV2 poiSearch) {
        this.poiSearch = poiSearch;
    }

    @Override
    public final Object invoke(Object object) {
        Throwable cause = (Throwable) object;
        this.poiSearch.setOnPoiSearchListener(null);
        return Unit.INSTANCE;
    }
}
