/*
 * Retrofit declaration of a GET walking-directions request, passing the caller's headers plus key,
 * origin, destination and output as query parameters.
 */
package com.caldano.zscll.module.home

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface RoutePlanService {
    @GET("v3/direction/walking")
    suspend fun getWalkingRoute(
        @HeaderMap headers: Map<String, String>,
        @Query("key") key: String,
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("output") output: String,
    ): Any
}
