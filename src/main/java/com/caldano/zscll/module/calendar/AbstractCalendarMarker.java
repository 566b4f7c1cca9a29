/*
 * Empty abstract class: declares no members and cannot be instantiated.
 */
package com.caldano.zscll.module.calendar;

public abstract class AbstractCalendarMarker {
}
