/*
 * Fetches the config on an IO coroutine at construction and keeps only the no_ad flag from it.
 */
package com.garvevia.base.config

import android.content.Context
import com.garvevia.base.data.net.ApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * App flags of the base API's config, fetched once when built; [noAD] is its "no_ad" switch and
 * stays false until the answer comes or when the call fails.
 */
class AppConfig(private val apiService: ApiService, val context: Context) {
    @Volatile
    var noAD: Boolean = false
        private set

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // A missing key or false gives false; a failed call or a non-200 reply leaves noAD
            // unchanged.
            runCatching { apiService.getAppConfig(context.packageName) }.getOrNull()
                ?.takeIf { it.isSuccess() }?.data?.let { noAD = it["no_ad"] == true }
        }
    }
}
