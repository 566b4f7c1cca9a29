/*
 * Builds an object chosen by label: the fragment's map for 0, a navigation helper for 1, or a
 * location provider for any other label. The fragment must be attached when this is invoked.
 */
package com.caldano.zscll.module.home

class BusLineInfoFragmentProvider(private val fragment:BusLineInfoFragment,private val label:Int):()->Any?{
    override fun invoke(): Any? {
    return when(this.label ){
        0->(fragment as BusLineInfoFragment).binding.mapView.map
        1->HomeAmapNaviHelper((fragment as BusLineInfoFragment).requireContext())
        else->HomeLocationProvider((fragment as BusLineInfoFragment).requireContext())
    }
}
}
