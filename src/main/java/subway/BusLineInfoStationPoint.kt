/*
 * Pairs a station name with its latitude and longitude.
 */
package subway

data class BusLineInfoStationPoint private constructor(
    val stationName: String,
    val latitude: Double,
    val longitude: Double
) {
    /**
     * Takes the coordinates first and the name last, then reorders them for the private primary
     * constructor.
     */
    constructor(latitude: Double, longitude: Double, stationName: String) :
        this(stationName, latitude, longitude)
}
