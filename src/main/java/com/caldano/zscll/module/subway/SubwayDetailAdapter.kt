/*
 * Binds a list of strings to rows using the item_subway_detail layout.
 */
package com.caldano.zscll.module.subway

import com.garvevia.base.base.BaseAdapter
import com.caldano.zscll.R

class SubwayDetailAdapter: BaseAdapter<String>() {
    override fun getLayoutId(): Int = R.layout.item_subway_detail
}
