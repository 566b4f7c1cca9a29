/*
 * Derives every card text from the stop and the optional line, on each read.
 */
package subway

/** A nearby stop's card: the stop, the first line found there (if any) and whether lines are loading. */
data class NearbyStationCard(
    val station: StationInfo,
    val lineInfo: BusLineInfo?,
    val isRefreshing: Boolean,
) {
    val stationName get() = station.name
    val detail get() = station.distanceText
    val hasLine get() = lineInfo != null
    /**
     * A blank line number falls back to the name: lineNum "", lineName "5路" and destination "火车站"
     * give "5路 开往 火车站". With no line, the text is empty.
     */
    val lineName get() = lineInfo?.let { "${it.lineNum.ifBlank { it.lineName }} 开往 ${it.destination}" }.orEmpty()
    val eta get() = lineInfo?.etaText.orEmpty()
    val nextEta get() = lineInfo?.nextEtaText.orEmpty()
    val liked get() = lineInfo?.isCollected == true
    val naviText get() = "导航"
    val emptyText get() = if (isRefreshing) "实时查询中" else "暂无实时公交"
}
