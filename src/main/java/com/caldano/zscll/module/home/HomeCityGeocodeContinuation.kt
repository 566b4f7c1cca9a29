package com.caldano.zscll.module.home

class HomeCityGeocodeContinuation(
    private val resolver: HomeCityGeocodeResolver,
    private val city: String,
) {
    /**
     * Geocodes [city] and returns its result unchanged.
     */
    suspend fun invokeSuspend(): Any? = resolver.geocode(city)
}
