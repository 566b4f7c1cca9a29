/*
 * A line's station names and route points, kept together as one snapshot.
 */
package subway

data class HomeLineRouteSnapshot(
    val stationNames: ArrayList<String>,
    val routePoints: List<LatLng2>
)
