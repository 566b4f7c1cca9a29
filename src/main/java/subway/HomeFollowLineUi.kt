/*
 * Pairs a stored CollectLine with the station, line and "to" texts shown for it, plus current and
 * next ETA texts.
 */
package subway

import com.caldano.zscll.data.db.entity.CollectLine

data class HomeFollowLineUi(
    val collectLine: CollectLine,
    val displayStationName: String,
    val displayLineName: String,
    val displayToText: String,
    val etaText: String,
    val nextEtaText: String
)
