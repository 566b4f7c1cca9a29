/*
 * Empty entry point the new-year fragment's component is cast to on attach.
 */
package com.caldano.zscll.module.calendar;

public interface NewYearCalendarEntryPoint {
}
