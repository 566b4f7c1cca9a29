package subway

/**
 * A bus stop near a point: its name, where it is, how far (metres and as text) and the code of its
 * city.
 */
data class StationInfo(
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val distance: Int,
    val distanceText: String,
    val cityCode: String,
)
