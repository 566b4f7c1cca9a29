/*
 * Static table from BusSearchItemType ordinals to switch case labels, built once when the class
 * loads: STATION maps to 1, LINE to 2, and any other constant keeps 0.
 */
package com.caldano.zscll.module.home;

import com.caldano.zscll.module.home.model.BusSearchItemType;

public abstract class BusSearchItemTypeSwitchMap {
    public static final int[] $SwitchMap$com$caldano$zscll$module$home$model$BusSearchItemType;

    static {
        // Maps each enum ordinal to its switch case label.
        int[] ordinals = new int[BusSearchItemType.values().length];
        // A NoSuchFieldError for a constant missing at run time is swallowed, so that slot stays 0
        // and a switch on it takes its default branch.
        try {
            ordinals[BusSearchItemType.STATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[BusSearchItemType.LINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$caldano$zscll$module$home$model$BusSearchItemType = ordinals;
    }
}
