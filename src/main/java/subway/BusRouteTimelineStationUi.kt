/*
 * One station on a route timeline, flagged as start, end, current, passed or nearest.
 */
package subway

data class BusRouteTimelineStationUi(
    val stationName: String,
    val isStart: Boolean,
    val isEnd: Boolean,
    val isCurrent: Boolean,
    val isPassed: Boolean,
    val isNearest: Boolean
)
