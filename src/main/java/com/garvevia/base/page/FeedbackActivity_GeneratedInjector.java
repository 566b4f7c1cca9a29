package com.garvevia.base.page;

/**
 * Declares no methods. The fragment component implements it, so the cast in
 * Hilt_FeedbackActivity's onAttach succeeds.
 */
public interface FeedbackActivity_GeneratedInjector {
}
