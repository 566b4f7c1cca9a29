/*
 * Maps each BusSearchItemType ordinal to a small case number, STATION to 1 and LINE to 2, so a
 * switch can branch on the array entry.
 */
package com.caldano.zscll.module.home;

import com.caldano.zscll.module.home.model.BusSearchItemType;

/**
 * BusSearchItemType 的 switch 映射表
 */
public abstract class BusSearchItemTypeMap {
    public static final int[] $SwitchMap$com$caldano$zscll$module$home$model$BusSearchItemType;

    static {
        int[] map = new int[BusSearchItemType.values().length];
        // A missing constant throws NoSuchFieldError, which is swallowed. Its slot then stays 0
        // instead of failing class initialization.
        try {
            map[BusSearchItemType.STATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[BusSearchItemType.LINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$caldano$zscll$module$home$model$BusSearchItemType = map;
    }
}
