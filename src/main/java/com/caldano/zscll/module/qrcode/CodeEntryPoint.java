package com.caldano.zscll.module.qrcode;

/**
 * Injection entry point for CodeFragment.
 */
public interface CodeEntryPoint {
}
