/*
 * Empty interface that Hilt_SelectCityFragment casts its component to when attaching.
 */
package com.caldano.zscll.module.bus.city;

public interface CitySelectEntryPoint {
}
