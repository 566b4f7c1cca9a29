/*
 * Title and arrival-time text for one realtime bus route card.
 */
package subway

data class BusRouteRealtimeCardUi(
    val title: String,
    val etaText: String
)
