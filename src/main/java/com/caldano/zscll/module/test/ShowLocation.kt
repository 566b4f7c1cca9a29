/*
 * Command asking the map to show one marker at a given point.
 */
package com.caldano.zscll.module.test

data class ShowLocation(val point: TestGeoPoint) : AbstractPlaceholderBase()
