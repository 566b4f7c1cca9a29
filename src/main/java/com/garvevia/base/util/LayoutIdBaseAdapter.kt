/*
 * Adapter that returns one fixed layout id for every item; submitAdapterList creates it on first
 * use.
 */
package com.garvevia.base.util

import androidx.annotation.LayoutRes

import com.garvevia.base.base.BaseAdapter

/**
 * 按给定布局 id 创建条目的适配器。
 */
class LayoutIdBaseAdapter(
    @param:LayoutRes private val layoutId: Int
) : BaseAdapter<Any>() {

    @LayoutRes
    override fun getLayoutId(): Int {
        return layoutId
    }
}
