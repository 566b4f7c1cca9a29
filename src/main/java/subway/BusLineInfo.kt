/*
 * Every field has a default, so BusLineInfo() is an empty entry on the primary realtime source.
 */
package subway

import com.caldano.zscll.module.home.model.HomeRealtimeApiMode

/**
 * One line calling at a stop with its realtime text: the bus on its way ([nextStationText]) and the
 * one after it ([statusText]).
 */
data class BusLineInfo(
    val lineName: String = "",
    val lineNum: String = "",
    val destination: String = "",
    val nextStationText: String = "",
    val statusText: String = "",
    val lineId: String = "",
    val startStop: String = "",
    val currentStop: String = "",
    val sourceMode: HomeRealtimeApiMode = HomeRealtimeApiMode.PRIMARY,
    val isCollected: Boolean = false,
) {
    /**
     * Declared in the body, these aliases recompute on each read and are left out of equals,
     * hashCode, copy and toString.
     */
    val stationName get() = currentStop
    val etaText get() = nextStationText
    val nextEtaText get() = statusText
}
