package subway

/** A point on the map (latitude, longitude). */
data class LatLng2(val latitude: Double, val longitude: Double)
