package com.caldano.zscll.module.bus

import com.caldano.zscll.R
import com.caldano.zscll.data.bean.LineMap
import com.garvevia.base.base.BaseAdapter

/** The line's station strip on the line detail page: one item_line_detail row per stop. */
class LineDetailStationAdapter : BaseAdapter<LineMap>() {
    override fun getLayoutId(): Int = R.layout.item_line_detail
}
