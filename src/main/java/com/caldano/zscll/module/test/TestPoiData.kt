/*
 * Describes a point of interest by id, name, address and coordinate.
 */
package com.caldano.zscll.module.test

data class TestPoiData(
    val poiId: String,
    val name: String,
    val address: String,
    val point: TestGeoPoint
)
