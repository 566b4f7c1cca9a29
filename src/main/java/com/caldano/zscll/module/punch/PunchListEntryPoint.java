package com.caldano.zscll.module.punch;

/**
 * Injection entry point for PunchListFragment.
 */
public interface PunchListEntryPoint {
}
