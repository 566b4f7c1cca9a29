/*
 * Supplies one lazily built OkHttp client and Retrofit instance that all network services share.
 * The first use of the Retrofit instance builds the client, and the Retrofit instance reuses it
 * with a Gson converter. Services for another host get a new Retrofit on the same client, so they
 * keep the same timeouts, interceptors and connection pool.
 */
package com.caldano.zscll.data.net

import com.garvevia.base.di.LocalHttpInterceptor
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    private val okHttpClient: OkHttpClient by lazy { buildOkHttpClient() }
    private val retrofit: Retrofit by lazy { buildRetrofit() }

    /**
     * All three timeouts are 30 seconds. Interceptors run in the order they are added, so the
     * logger sees each request as it leaves LocalHttpInterceptor.
     */
    private fun buildOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(LocalHttpInterceptor)
            .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
            .build()
    }

    private fun buildRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl("http://203.0.113.10:3001/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
    }

    @JvmStatic
    fun sharedOkHttpClient(): OkHttpClient = okHttpClient

    @JvmStatic
    fun sharedRetrofit(): Retrofit = retrofit

    fun <T> createService(serviceClass: Class<T>): T {
        return retrofit.create(serviceClass)
    }

    /**
     * A new Retrofit is built on each call and is not cached, so callers should keep the returned
     * service rather than calling this repeatedly.
     */
    fun <T> createService(serviceClass: Class<T>, baseUrl: String): T {
        val t: T =
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
                .create(serviceClass)
        return t
    }

    /**
     * Reified shortcut that passes T's class to the default-host overload.
     */
    inline fun <reified T> createService(): T = createService(T::class.java)
}
