/*
 * Cancellation hook for the location coroutine: whatever the cause, it stops the manager's
 * location updates and returns Unit, ignoring the cause.
 */
package com.caldano.zscll.module.test;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocationCancelHandler implements Function1 {
    public final AmapSingleLocationManager manager;

    public LocationCancelHandler(AmapSingleLocationManager amapSingleLocationManager) {
        this.manager = amapSingleLocationManager;
    }

    @Override
    public final Object invoke(Object object) {
        Throwable cause = (Throwable) object;
        this.manager.stopLocation();
        return Unit.INSTANCE;
    }
}
