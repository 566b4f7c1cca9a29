package com.caldano.zscll.module.home

class BusLineInfoFragmentListener(private val fragment: BusLineInfoFragment, private val label: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Labels 0 and 1 both refresh; every other label treats value as the timeline list.
        when (this.label) {
            0 -> fragment.refreshContent()
            1 -> fragment.refreshContent()
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Nothing>?
                fragment.routeTimelineAdapter.submitList(list)
                // value must be non-null here; the delayed post runs only for a non-empty list.
                if (list!!.isNotEmpty()) {
                    fragment.binding.recyclerRouteTimeline.postDelayed(
                        androidx.constraintlayout.motion.widget.a_2(list, fragment, 8),
                        200L
                    )
                }
            }
        }
    }
}
