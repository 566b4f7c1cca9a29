/*
 * Pairs a start coordinate with a destination point of interest.
 */
package com.caldano.zscll.module.test

data class TestNaviRequest(
    val start: TestGeoPoint,
    val end: TestPoiData
)
