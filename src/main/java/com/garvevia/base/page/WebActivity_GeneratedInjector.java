package com.garvevia.base.page;

/**
 * Declares no methods. The fragment component implements it, so the cast in
 * Hilt_WebActivity's onAttach succeeds.
 */
public interface WebActivity_GeneratedInjector {
}
