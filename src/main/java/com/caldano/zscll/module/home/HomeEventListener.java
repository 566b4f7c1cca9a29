package com.caldano.zscll.module.home;

/**
 * Declares an empty interface that asks implementers for no methods.
 */
public interface HomeEventListener {
}
