package subway

/** A stop's card in the followed list with the followed lines boarded there. */
data class StationCardItem(
    val id: String,
    val station: String,
    val lines: List<CollectLineItem>,
)
