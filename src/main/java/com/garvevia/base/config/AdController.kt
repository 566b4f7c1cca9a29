package com.garvevia.base.config

import android.content.Context
import com.garvevia.base.data.net.ApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The ad switches of the base API, fetched once when the controller is built: an ad key is shown
 * only while the fetched config has it on. Until the answer comes, and when the call fails, every
 * key is off.
 */
class AdController(private val apiService: ApiService, val context: Context) {
    @Volatile
    private var switches: Map<String, Boolean> = emptyMap()

    init {
        instance = this
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { refresh() }
    }

    /** Fetches the switches again; a failed call keeps the ones already known. */
    suspend fun refresh() {
        runCatching { apiService.getAppConfig(context.packageName) }.getOrNull()
            ?.takeIf { it.isSuccess() }?.data?.let { switches = it }
    }

    fun isKeyEnabled(key: String): Boolean = switches[key] == true

    companion object {
        @Volatile
        private var instance: AdController? = null

        /** Whether the ad of [key] is due, by the controller the application built. */
        @JvmStatic
        fun shouldShowAd(key: String): Boolean = instance?.isKeyEnabled(key) == true
    }
}
