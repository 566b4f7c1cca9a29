/*
 * One-argument callback that runs the stored SwitchFunction0 without using its value, then returns
 * Unit.
 */
package com.caldano.zscll.module.home;

import java.util.List;

import app.di.SwitchFunction0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RunnableInvokeCallback implements Function1 {
    /**
     * Sets only which argument type is expected: 0 a List, 1 and others a Boolean; every kind runs
     * the same action.
     */
    public final int kind;
    public final SwitchFunction0 action;

    public RunnableInvokeCallback(SwitchFunction0 switchFunction0, int kind) {
        this.kind = kind;
        this.action = switchFunction0;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A non-null argument of the wrong type throws ClassCastException before the
                // action runs; null passes the cast.
                List list = (List) obj;
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                Boolean bool = (Boolean) obj;
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                Boolean bool2 = (Boolean) obj;
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
