/*
 * Holds a latitude and longitude pair together with city and address text.
 */
package com.caldano.zscll.module.test

data class TestGeoPoint(
    val latitude: Double,
    val longitude: Double,
    val city: String,
    val address: String
)
