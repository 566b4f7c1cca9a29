/*
 * The aliases in the body are outside the data class's equals and copy; only the six constructor
 * values count.
 */
package subway

import com.caldano.zscll.data.db.entity.CollectLine

/** A followed line's row in the followed list: its texts and the stored line. */
data class CollectLineItem(
    val collectLine: CollectLine,
    val name: String,
    val station: String,
    val direction: String,
    val realtime: String,
    val xiache: String,
) {
    val line get() = collectLine
    val stationName get() = station
}
