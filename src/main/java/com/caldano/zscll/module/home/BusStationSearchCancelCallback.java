/*
 * Untyped callback that, whenever invoked, clears the listener on the held BusStationSearch and
 * returns Unit.
 */
package com.caldano.zscll.module.home;

import com.amap.api.services.busline.BusStationSearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BusStationSearchCancelCallback implements Function1 {

    public final BusStationSearch search;

    @Override
    public final Object invoke(Object obj) {
        // The argument is ignored, so every call detaches the listener whatever it passes.
        this.search.setOnBusStationSearchListener(null);
        return Unit.INSTANCE;
    }

    public BusStationSearchCancelCallback(BusStationSearch search) {
        this.search = search;
    }
}
