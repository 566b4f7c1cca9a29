package com.caldano.zscll.module.punch;

/**
 * Injection entry point for PunchFragment.
 */
public interface PunchEntryPoint {
}
