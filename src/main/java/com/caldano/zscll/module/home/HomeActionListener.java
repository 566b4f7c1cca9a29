/*
 * Declares an empty interface, so implementers provide no methods.
 */
package com.caldano.zscll.module.home;

public interface HomeActionListener {
}
