/*
 * Empty interface that declares no methods for implementers to provide.
 */
package com.caldano.zscll.module.main;

public interface SplashActivityInjector {
}
