/*
 * A Retrofit interface with one call, which reads the config for a package name.
 */
package com.garvevia.base.data.net

import com.garvevia.base.data.bean.BaseBean
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The base API (the application component's base URL): the app's remote switches, one boolean per
 * ad key (splash_ad, tab_inter, ...) plus app flags such as no_ad.
 */
interface ApiService {
    /**
     * Suspend function served by Retrofit's built-in support; a non-2xx HTTP status throws
     * HttpException instead of returning.
     */
    @GET("api/app/config")
    suspend fun getAppConfig(@Query("package") packageName: String): BaseBean<Map<String, Boolean>>
}
