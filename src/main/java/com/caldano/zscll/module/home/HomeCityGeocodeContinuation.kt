package com.caldano.zscll.module.home

class HomeCityGeocodeContinuation(
    private val resolver: HomeCityGeocodeResolver,
) {
    /**
     * Always passes null to geocode and returns its result unchanged.
     */
    suspend fun invokeSuspend(): Any? = resolver.geocode(null)
}
