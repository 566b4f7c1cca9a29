/*
 * Immutable value holder for one bus line's details: endpoints, service hours, distance, fares,
 * route geometry and its stops.
 */
package com.caldano.zscll.module.home

import subway.BusLineInfoStationPoint
import subway.LatLng2

/**
 * Being a data class, equality compares every field, including the three lists element by element.
 */
data class BusLineInfoWebLineDetail(
    val lineId: String,
    val lineName: String,
    val lineType: String,
    val cityCode: String,
    val startStop: String,
    val endStop: String,
    val startTime: String,
    val endTime: String,
    val distanceKm: Double,
    val basicPrice: Double,
    val totalPrice: Double,
    val routePoints: List<LatLng2>,
    val stationPoints: List<BusLineInfoStationPoint>,
    val stationNames: List<String>,
)
