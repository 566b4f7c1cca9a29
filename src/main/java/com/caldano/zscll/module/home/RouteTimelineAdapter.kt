/*
 * Binds LineMap stops to item_line_detail rows; everything beyond the layout id comes from
 * BaseAdapter.
 */
package com.caldano.zscll.module.home

import com.garvevia.base.base.BaseAdapter
import com.caldano.zscll.R
import com.caldano.zscll.data.bean.LineMap

/**
 *
 * @Description 路线时间轴
 */
class RouteTimelineAdapter: BaseAdapter<LineMap>() {

    override fun getLayoutId(): Int = R.layout.item_line_detail

}
