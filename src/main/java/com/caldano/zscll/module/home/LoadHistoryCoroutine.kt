/*
 * Reloads the search history into the view model and falls back to an empty list if loading fails.
 */
package com.caldano.zscll.module.home

class LoadHistoryCoroutine(
    private val model: BusLineViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        runCatching { model.refreshHistory() }
            .onFailure { model.historyItems.postValue(emptyList()) }
    }
}
