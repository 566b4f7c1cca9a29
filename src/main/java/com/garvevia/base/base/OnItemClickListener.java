/*
 * A single-method Java interface, so Kotlin callers can pass a lambda; item arrives as Object, so
 * a receiver has to cast it to its row type.
 */
package com.garvevia.base.base;

import android.view.View;

/**
 * Click on a row of a {@link BaseAdapter}: the row's root view, the view that was clicked (the root
 * itself or one of the adapter's extra item views) and the row's item.
 */
public interface OnItemClickListener {
    void onItemClick(View root, View view, Object item);
}
