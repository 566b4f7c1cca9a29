/*
 * Labels 0 and 1 redraw the fragment's route. Any other label takes the value as the stop list,
 * submits it to the timeline adapter and scrolls to a stop.
 */
package com.caldano.zscll.module.home

import com.caldano.zscll.data.bean.LineMap

class BusLineInfoFragmentListener(private val fragment: BusLineInfoFragment, private val label: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (this.label) {
            0 -> fragment.drawRoute()
            1 -> fragment.drawRoute()
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<LineMap>?
                fragment.routeTimelineAdapter.submitList(list)
                if (list!!.isNotEmpty()) {
                    // Scrolls to the boarding stop (type 2), else to the first stop, once the list is laid out.
                    fragment.binding.recyclerRouteTimeline.postDelayed({
                        // With stop types [1,2,2,3], indexOfLast picks index 2, the last boarding
                        // stop.
                        fragment.binding.recyclerRouteTimeline.smoothScrollToPosition(list.indexOfLast { it.type == 2 }.coerceAtLeast(0))
                    }, 200L)
                }
            }
        }
    }
}
