/*
 * Empty interface; Hilt_TripFragment casts its component to it on first attach.
 */
package com.caldano.zscll.module.out;

public interface TripFragmentInjector {
}
