/*
 * Wipes the saved search history, empties the live list and shows a confirmation through the
 * keyword field.
 */
package com.caldano.zscll.module.home

class ClearHistoryLambda(
    private val model: BusLineViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.historyStore.prefs.edit().remove("history_json").apply()
        model.historyItems.postValue(emptyList())
        model.setKeywordOnMain("历史记录已清空")
    }
}
