/*
 * Filled once when the class initializes, so switches over device levels can look up a case number
 * by ordinal: LOW gives 1, MEDIUM 2, HIGH 3, and any other constant 0.
 */
package com.caldano.zscll.module.calendar;

import com.caldano.zscll.util.EasyOldDevice;

// Maps each device level's ordinal to its case number for switches.
public abstract class DeviceLevelSwitchMap {
    public static final int[] $SwitchMap$com$caldano$zscll$util$EasyOldDevice$DeviceLevel;

    static {
        int[] levels = new int[EasyOldDevice.DeviceLevel.values().length];
        // A separate try per constant means a constant absent at run time leaves only its own
        // entry at 0.
        try {
            levels[EasyOldDevice.DeviceLevel.LOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            levels[EasyOldDevice.DeviceLevel.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            levels[EasyOldDevice.DeviceLevel.HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$caldano$zscll$util$EasyOldDevice$DeviceLevel = levels;
    }
}
