/*
 * Builds fragment dependencies by selector: 0 returns the binding's map, 1 a navigation helper,
 * and 2 or any other value a new location provider, each built from the fragment's context.
 */
package com.caldano.zscll.module.home

import com.caldano.zscll.databinding.FragmentBusStationDetailBinding

internal class BusStationDetailFactory(
    private val selector: Int,
    private val fragment: BusStationDetailFragment
) : () -> Any? {
    override fun invoke(): Any? = when (selector) {
        0 -> (fragment.binding as FragmentBusStationDetailBinding).mapView.map
        1 -> HomeAmapNaviHelper(fragment.requireContext())
        2 -> HomeLocationProvider(fragment.requireContext())
        else -> HomeLocationProvider(fragment.requireContext())
    }
}
