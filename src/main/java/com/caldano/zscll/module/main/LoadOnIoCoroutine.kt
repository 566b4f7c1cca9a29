/*
 * Runs CityImportCoroutine's importCities for the activity on the IO dispatcher, suspending the
 * caller until it returns.
 */
package com.caldano.zscll.module.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoadOnIoCoroutine(activity: MainActivity) {
    withContext(Dispatchers.IO) { with(CityImportCoroutine(activity)) { importCities() } }
}
