/*
 * Refreshes a LineListViewModel whenever an observed value arrives. kind sets which value type is
 * expected: kind 0 expects a List, kind 1 a Map, and any other kind a Boolean.
 */
package com.caldano.zscll.module.home;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * LineListViewModel 的数据变化回调
 *
 * kind 为 0 时以 true 调用 refreshItems，其余情况以 false 调用。
 */
public final class LineListViewModelCallback implements Function1 {
    public final int kind;
    public final LineListViewModel model;

    public LineListViewModelCallback(LineListViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                // Each value is only cast, never read. A value of an unexpected type throws
                // ClassCastException before the refresh runs.
                List data = (List) value;
                this.model.refreshItems(true);
                return Unit.INSTANCE;
            case 1:
                Map data2 = (Map) value;
                this.model.refreshItems(false);
                return Unit.INSTANCE;
            default:
                Boolean val = (Boolean) value;
                this.model.refreshItems(false);
                return Unit.INSTANCE;
        }
    }
}
