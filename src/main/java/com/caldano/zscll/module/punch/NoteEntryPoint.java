package com.caldano.zscll.module.punch;

/**
 * Injection entry point for NoteFragment.
 */
public interface NoteEntryPoint {
}
