/*
 * Empty interface that Hilt_BusStationDetailFragment casts its fragment component to on first
 * attach.
 */
package com.caldano.zscll.module.home;

public interface BusStationDetailEntryPoint {
}
