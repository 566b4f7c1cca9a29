package com.caldano.zscll.module.home

import subway.LatLng2

/**
 * mapPoint is nullable, so a stop can have no map coordinates.
 */
internal data class BusStopEntry(
    @JvmField val name: String,
    @JvmField val sequence: Int,
    @JvmField val mapPoint: LatLng2?,
)
