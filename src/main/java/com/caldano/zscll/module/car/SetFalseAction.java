/*
 * Kotlin one-argument callback that sets the wrapped MediatorLiveData to false and returns Unit,
 * ignoring the argument's value. Depending on variant, the argument is cast to Integer, DateEntity
 * or Boolean, so a non-null argument of another type throws ClassCastException.
 */
package com.caldano.zscll.module.car;

import androidx.lifecycle.MediatorLiveData;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetFalseAction implements Function1 {
    // Selects the expected argument type; every variant resets the value to false.
    public final int variant;
    public final MediatorLiveData liveData;

    public SetFalseAction(MediatorLiveData mediatorLiveData, int variant) {
        this.variant = variant;
        this.liveData = mediatorLiveData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Integer it = (Integer) obj;
                // LiveData.setValue must run on the main thread.
                this.liveData.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                DateEntity it2 = (DateEntity) obj;
                this.liveData.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Every variant other than 0 or 1, negatives included, takes this Boolean branch.
            default:
                Boolean it3 = (Boolean) obj;
                this.liveData.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
