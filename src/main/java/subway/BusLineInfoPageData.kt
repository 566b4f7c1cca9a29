/*
 * Holds the texts, station names and points, route points, optional station point and line list
 * that a bus line info page is built from.
 */
package subway

data class BusLineInfoPageData(
    val pageTitle: String,
    val summaryTitle: String,
    val summarySubTitle: String,
    val stationName: String,
    val stationSubTitle: String,
    val lineSectionTitle: String,
    val routeStationPreview: String,
    val routeStationNames: List<String>,
    val routeStationPoints: List<BusLineInfoStationPoint>,
    val routePoints: List<LatLng2>,
    val stationPoint: LatLng2?,
    val lineList: List<BusLineInfo>
)
