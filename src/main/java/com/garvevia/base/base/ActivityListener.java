package com.garvevia.base.base;

/**
 * Injector of FragmentAttachActivity. It declares no methods: the activity component implements
 * it, so the cast made when that activity is injected succeeds.
 */
public interface ActivityListener {
}
