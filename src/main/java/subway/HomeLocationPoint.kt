/*
 * A latitude and longitude with their city, city code and address.
 */
package subway

data class HomeLocationPoint(
    val latitude: Double,
    val longitude: Double,
    val city: String,
    val cityCode: String,
    val address: String
)
