/*
 * Declares Retrofit endpoints on the AMap Web service for bus line lookup by id and by name
 * keyword with city and paging.
 */
package com.caldano.zscll.module.home

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

// ─────────────────────────────────────────────
// 高德 Web API
// ─────────────────────────────────────────────

interface BusLineInfoAmapWebApi {

    /**
     * Callers pass headers, key, extensions and output format; a null body comes back as null.
     */
    @GET("v3/bus/lineid")
    suspend fun queryLineById(
        @HeaderMap headerMap: Map<String, String>,
        @Query("key") key: String,
        @Query("id") id: String,
        @Query("extensions") extensions: String,
        @Query("output") output: String,
    ): AmapWebBusLineResponse?

    @GET("v3/bus/linename")
    suspend fun queryLineName(
        @HeaderMap headerMap: Map<String, String>,
        @Query("key") key: String,
        @Query("keywords") keywords: String,
        @Query("city") city: String,
        @Query("offset") offset: Int,
        @Query("page") page: Int,
        @Query("extensions") extensions: String,
        @Query("output") output: String,
    ): AmapWebBusLineResponse?
}
