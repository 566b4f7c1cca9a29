package com.caldano.zscll.module.punch;

/**
 * Injection entry point for CityFragment.
 */
public interface CityEntryPoint {
}
