/*
 * Turns a bus search result into an open detail screen. The result's type picks the fragment class
 * name, and the item and the chosen city go as extras to FragmentAttachActivity.
 */
package com.bumptech.glide

import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import com.caldano.zscll.module.home.model.BusSearchItem
import com.caldano.zscll.module.home.model.BusSearchItemType
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.util.startActivity

/**
 * App helper that the callers name in this package (not Glide API).
 */
object c {
    /**
     * Opens the detail page of a search result: a line opens the line detail, a stop the stop
     * detail, each with the item and the selected city (name and adcode) as arguments.
     */
    @JvmStatic
    fun h(owner: LifecycleOwner, item: BusSearchItem, cityName: String?, adcode: String?) {
        // The when has no else, so it must list every BusSearchItemType value; a new value will
        // not compile until it gets a page.
        val fragmentClass = when (item.type) {
            BusSearchItemType.LINE -> "com.caldano.zscll.module.home.BusRouteDetailFragment"
            BusSearchItemType.STATION -> "com.caldano.zscll.module.home.BusStationDetailFragment"
        }
        // A null cityName or adcode is still put under its key, holding null.
        val bundle = bundleOf(
            "INTENT_BUS_SEARCH_ITEM" to item,
            "INTENT_SELECT_CITY" to cityName,
            "INTENT_SELECT_CITY_ADCODE" to adcode
        )
        bundle.putSerializable("fragmentClass", fragmentClass)
        owner.startActivity<FragmentAttachActivity>(null) { putExtras(bundle) }
    }
}
