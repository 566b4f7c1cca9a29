/*
 * Supplies only the row layout; binding and list handling come from BaseAdapter.
 */
package com.caldano.zscll.module.punch

import com.caldano.zscll.R
import com.caldano.zscll.data.bean.City
import com.garvevia.base.base.BaseAdapter

/** Rows of city names (item_city); CallbackDispatcher case 13 submits its filtered list. */
class CityListAdapter : BaseAdapter<City>() {
    override fun getLayoutId() = R.layout.item_city
}
