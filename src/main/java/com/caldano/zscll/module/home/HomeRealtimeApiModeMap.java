/*
 * Maps each HomeRealtimeApiMode ordinal to a case number for switch statements: PRIMARY to 1, AMAP
 * to 2 and BACKUP to 3.
 */
package com.caldano.zscll.module.home;

import com.caldano.zscll.module.home.model.HomeRealtimeApiMode;

/**
 * HomeRealtimeApiMode 的 switch 映射表
 */
public abstract class HomeRealtimeApiModeMap {
    public static final int[] $SwitchMap$com$caldano$zscll$module$home$model$HomeRealtimeApiMode;

    static {
        int[] map = new int[HomeRealtimeApiMode.values().length];
        // A constant that is missing at runtime throws NoSuchFieldError, which is swallowed. Its
        // slot then stays 0 instead of breaking class initialization.
        try {
            map[HomeRealtimeApiMode.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[HomeRealtimeApiMode.AMAP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[HomeRealtimeApiMode.BACKUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$caldano$zscll$module$home$model$HomeRealtimeApiMode = map;
    }
}
