/*
 * Callback that, whenever invoked, removes the listener from the held BusLineSearch and returns
 * Unit.
 */
package com.caldano.zscll.module.home;

import com.amap.api.services.busline.BusLineSearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BusLineSearchCancelCallback implements Function1<Throwable, Unit> {

    public final BusLineSearch search;

    @Override
    public final Unit invoke(Throwable obj) {
        // The Throwable is never read, so any call, including one with null, detaches the
        // listener.
        this.search.setOnBusLineSearchListener(null);
        return Unit.INSTANCE;
    }

    public BusLineSearchCancelCallback(BusLineSearch search) {
        this.search = search;
    }
}
