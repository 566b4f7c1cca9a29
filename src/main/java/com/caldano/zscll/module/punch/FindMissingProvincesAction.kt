/*
 * Compares the fragment's province list with the keys of loadedBoundaries. On the main dispatcher,
 * it either records the provinces that are missing or closes the loading dialog when none are
 * missing.
 */
package com.caldano.zscll.module.punch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FindMissingProvincesAction(private val fragment: PunchFragment) {
    suspend fun run() {
        val loaded = fragment.loadedBoundaries.keys
        // filter keeps the order of fragment.provinces.
        val missing = fragment.provinces.filter { it !in loaded }
        if (missing.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                SetMissingProvincesAction(fragment, missing).run()
            }
        } else {
            withContext(Dispatchers.Main) {
                DismissLoadingDialogAction(fragment).run()
            }
        }
    }
}
