/*
 * Wraps okhttp's logging interceptor and copies this class's level into it before every call.
 */
package com.garvevia.base.di

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor as OkHttpLogging

/**
 * Logs each request and response of the app's shared client at [level] through okhttp's logging
 * interceptor, to the Android log under the tag "OkHttp" while [LoggingOptions.debug] is on.
 */
class LoggingInterceptor(private val options: LoggingOptions) : Interceptor {
    var level: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.NONE

    /**
     * debug is checked for each message, so switching it takes effect at the next line logged.
     */
    private val delegate = OkHttpLogging { message -> if (options.debug) Log.d("OkHttp", message) }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Converted by name; with NONE, okhttp passes the call on without logging.
        delegate.level = OkHttpLogging.Level.valueOf(level.name)
        return delegate.intercept(chain)
    }
}
