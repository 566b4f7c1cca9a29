/*
 * Moves one search item to the head of the stored history and refreshes the view model; any
 * failure is swallowed.
 */
package com.caldano.zscll.module.home

import com.caldano.zscll.module.home.model.BusSearchItem

class AddHistoryLambda(
    private val model: BusLineViewModel,
    private val item: BusSearchItem
) : suspend () -> Unit {
    override suspend fun invoke() {
        runCatching {
            val store = model.historyStore
            val current = store.loadHistory().toMutableList()
            // Removing matches first keeps one copy, so saving A onto [B, A, C] gives [A, B, C].
            current.removeAll { it.same(item) }
            current.add(0, item)
            store.saveHistory(current)
            model.refreshHistory()
        }
    }
}
