/*
 * Builds one of three objects for a route-detail fragment: kind 0 gives the binding's map, 1 a
 * navigation helper, any other value a location provider.
 */
package com.caldano.zscll.module.home

import com.caldano.zscll.databinding.FragmentBusRouteDetailBinding

internal class BusRouteDetailFactory(
    private val fragment: BusRouteDetailFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> (fragment.binding as FragmentBusRouteDetailBinding).mapView.map
        1 -> HomeAmapNaviHelper(fragment.requireContext())
        else -> HomeLocationProvider(fragment.requireContext())
    }
}
