package com.caldano.zscll.module.home

/** A city found by the AMap geocoder: its name, centre and adcode. */
data class HomeAmapCityInfo(val name: String, val latitude: Double, val longitude: Double, val adcode: String)
