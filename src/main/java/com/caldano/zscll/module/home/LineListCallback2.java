/*
 * Keeps a LineListFragment in the HomeEventListener role; it adds no methods, since that interface
 * declares none.
 */
package com.caldano.zscll.module.home;

/**
 * 持有 LineListFragment 引用的 HomeEventListener 实现。
 */
public final class LineListCallback2 implements HomeEventListener {
    public final LineListFragment fragment;

    public LineListCallback2(LineListFragment lineListFragment) {
        this.fragment = lineListFragment;
    }
}
