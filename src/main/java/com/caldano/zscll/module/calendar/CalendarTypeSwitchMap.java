/*
 * Fills ordinal-to-case tables in a static initializer for switch statements over enums. The
 * exposed device-level table maps LOW, MEDIUM and HIGH to 1, 2 and 3, and any ordinal left unset
 * stays 0.
 */
package com.caldano.zscll.module.calendar;

import com.caldano.zscll.util.EasyOldDevice;

// The exposed table is the device-level mapping; the calendar-type table is built but not kept.
public abstract class CalendarTypeSwitchMap {
    public static final int[] $SwitchMap$com$caldano$zscll$module$calendar$CalendarType;

    static {
        // Sized from values() so every constant has a slot.
        int[] types = new int[CalendarType.values().length];
        try {
            types[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            types[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        int[] levels = new int[EasyOldDevice.DeviceLevel.values().length];
        // Each assignment has its own try, so a constant missing from EasyOldDevice.DeviceLevel at
        // run time leaves only its own slot at 0 and class initialization still completes.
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
        $SwitchMap$com$caldano$zscll$module$calendar$CalendarType = levels;
    }
}
