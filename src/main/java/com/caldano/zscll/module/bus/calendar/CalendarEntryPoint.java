/*
 * Empty interface that Hilt_CalendarFragment casts its component to during attach.
 */
package com.caldano.zscll.module.bus.calendar;

public interface CalendarEntryPoint {
}
