/*
 * An okhttp interceptor that reads the property on every request, so setting or clearing it
 * applies to the next call without rebuilding any client.
 */
package com.garvevia.base.di

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * When the system property `zscll.http.local` names a local address (e.g. http://127.0.0.1:43127),
 * every request of the app's own clients goes there instead, with path and query unchanged and the
 * original host (and port, if not the default) kept in the Host header. Unset: nothing changes.
 */
object LocalHttpInterceptor : Interceptor {
    const val PROPERTY = "zscll.http.local"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val local = System.getProperty(PROPERTY)?.trim().orEmpty()
        if (local.isEmpty()) return chain.proceed(request)
        // A property value that cannot be parsed makes toHttpUrl throw IllegalArgumentException,
        // and the call fails.
        val target = local.toHttpUrl()
        val url = request.url
        // Example: host h over https on port 443 gives Host h; on port 8443 it gives h:8443.
        val host = if (url.port == okhttp3.HttpUrl.defaultPort(url.scheme)) url.host else "${url.host}:${url.port}"
        return chain.proceed(
            request.newBuilder()
                .url(url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build())
                .header("Host", host)
                .build()
        )
    }
}
