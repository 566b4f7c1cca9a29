/*
 * Holds binding variable ids; _all, 0, signals that every property changed at once.
 */
package com.caldano.zscll;

/** Binding variable ids; the bindings name the others by their numbers (see app.di.BindingKeys). */
public class BR {
    public static final int _all = 0;
}
