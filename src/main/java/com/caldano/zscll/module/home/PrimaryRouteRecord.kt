/*
 * Groups a line's id, name and number with its route snapshot.
 */
package com.caldano.zscll.module.home

import subway.HomeLineRouteSnapshot

data class PrimaryRouteRecord(
    val lineId: String,
    val lineName: String,
    val lineNum: String,
    val snapshot: HomeLineRouteSnapshot,
)
