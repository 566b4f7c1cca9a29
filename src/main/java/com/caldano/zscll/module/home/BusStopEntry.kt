/*
 * Holds one bus stop's name, its order on the line and an optional map position.
 */
package com.caldano.zscll.module.home

import subway.LatLng2

internal data class BusStopEntry(
    val name: String,
    val sequence: Int,
    val mapPoint: LatLng2?,
)
