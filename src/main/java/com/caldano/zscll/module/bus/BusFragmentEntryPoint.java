/*
 * Empty interface that Hilt_BusFragment casts its component to during injection.
 */
package com.caldano.zscll.module.bus;

public interface BusFragmentEntryPoint {
}
