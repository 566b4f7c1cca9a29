package com.garvevia.base.page;

/**
 * Declares no methods. The fragment component implements it, so the cast in
 * Hilt_AccountSettingActivity's onAttach succeeds.
 */
public interface AccountSettingActivity_GeneratedInjector {
}
