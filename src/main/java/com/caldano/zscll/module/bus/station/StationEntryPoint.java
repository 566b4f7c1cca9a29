/*
 * Empty interface that Hilt_StationFragment casts its component to during attach.
 */
package com.caldano.zscll.module.bus.station;

public interface StationEntryPoint {
}
