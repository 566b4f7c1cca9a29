/*
 * Holds the state of a bus-line search screen in LiveData: city, keyword, history, results and
 * flags. A blank keyword shows the saved history again, while any other keyword starts a search on
 * the IO dispatcher. History loading removes invalid or subway entries and saves the cleaned list
 * back. Each line item then gets its liked flag from the DAO before it is posted. setCollected
 * flips that flag in both lists and persists only the history.
 */
package com.caldano.zscll.module.home

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.caldano.zscll.data.db.entity.CollectLine
import com.caldano.zscll.module.home.model.BusSearchItem
import com.caldano.zscll.module.home.model.BusSearchItemType
import app.ad.util.CommonUtils
import database.CollectDaoProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.SubwayNameMatcher

class BusLineViewModel(
    app: Application,
    val dao: CollectDaoProvider
) : AndroidViewModel(app) {

    val city = MutableLiveData("北京市")
    val cityCode = MutableLiveData("110000")
    val keyword = MutableLiveData("")

    val historyItems = MutableLiveData<List<BusSearchItem>>(emptyList())
    val searchResults = MutableLiveData<List<BusSearchItem>>(emptyList())
    val isLoading = MutableLiveData(false)
    val showHistory = MutableLiveData(true)

    val searcher = BusLineAmapSearcher(app.applicationContext)
    val historyStore = BusLineSearchHistoryStore(app.applicationContext)

    fun loadHistory() {
        viewModelScope.launch(Dispatchers.IO) { LoadHistoryCoroutine(this@BusLineViewModel).invoke() }
    }

    /**
     * Runs off the main thread, so results go out through postValue. The store is rewritten only
     * when filtering dropped something: for example, 5 stored items with 1 subway station gives 4
     * kept, and those 4 are saved back.
     */
    suspend fun refreshHistory() {
        val raw = historyStore.loadHistory()
        val ok = ArrayList<BusSearchItem>()
        for (it in raw) {
            if (!isInvalidItem(it)) ok.add(it)
        }
        if (ok.size != raw.size) {
            historyStore.saveHistory(ok)
        }
        historyItems.postValue(markCollected(ok))
    }

    /** Keeps the typed keyword; a cleared field shows the saved history again. */
    fun onKeywordChanged(text: String) {
        // This sets the value directly, so it must be called on the main thread.
        keyword.value = text
        if (text.isBlank()) {
            showHistory.value = true
            searchResults.value = emptyList()
            loadHistory()
        }
    }

    fun onSearchAction() = search()

    suspend fun addHistory(item: BusSearchItem) = AddHistoryLambda(this, item).invoke()

    suspend fun toggleFollowBusLine(item: BusSearchItem) = ToggleFollowBusLineLambda(this, item).invoke()

    suspend fun clearHistory() = ClearHistoryLambda(this).invoke()

    /** Shows [message] to the user. */
    suspend fun setKeywordOnMain(message: String) {
        withContext(Dispatchers.Main) { ToastUtil.showToast(getApplication<Application>(), message) }
    }

    fun search() {
        // A keyword made only of spaces trims to blank and returns to the history view without
        // searching.
        val kw = (keyword.value ?: "").trim()
        if (kw.isBlank()) {
            loadHistory()
            showHistory.value = true
            return
        }
        // Opening a result stores it in the history (addHistory); a search itself stores nothing.
        viewModelScope.launch(Dispatchers.IO) { BusLineSearchLambda(this@BusLineViewModel, kw).invoke() }
    }

    private suspend fun logOnMain(message: String) {
        withContext(Dispatchers.Main) {
            Log.w("BusLineViewModel", message)
        }
    }

    /**
     * A match needs the LINE type plus an equal title and lineId, so a station item with the same
     * title is left unchanged. Both lists are replaced rather than mutated, which lets observers
     * see new list instances.
     */
    fun setCollected(item: BusSearchItem, liked: Boolean) {
        val newHistory = ArrayList<BusSearchItem>()
        for (it in (historyItems.value ?: emptyList())) {
            if (it.type == BusSearchItemType.LINE && it.title == item.title && it.lineId == item.lineId) {
                newHistory.add(it.copy(isLiked = liked))
            } else newHistory.add(it)
        }
        historyItems.postValue(newHistory)
        // Only the history is saved; search results live in memory only.
        historyStore.saveHistory(newHistory)

        val newResults = ArrayList<BusSearchItem>()
        for (it in (searchResults.value ?: emptyList())) {
            if (it.type == BusSearchItemType.LINE && it.title == item.title && it.lineId == item.lineId) {
                newResults.add(it.copy(isLiked = liked))
            } else newResults.add(it)
        }
        searchResults.postValue(newResults)
    }

    /**
     * Non-line items pass through unchanged. Each line item costs one DAO lookup, keyed on the
     * fields toCollectLine builds.
     */
    suspend fun markCollected(list: List<BusSearchItem>): List<BusSearchItem> {
        val out = ArrayList<BusSearchItem>()
        for (it in list) {
            if (it.type != BusSearchItemType.LINE) {
                out.add(it)
                continue
            }
            val line = toCollectLine(it)
            val liked = dao.isCollected(line.num, line.first, line.last)
            out.add(it.copy(isLiked = liked))
        }
        return out
    }

    // Items without a readable type, and subway entries, are dropped from the bus history.
    fun isInvalidItem(item: BusSearchItem): Boolean {
        // If reading the type throws or gives null, the item counts as invalid and is removed.
        val type = runCatching { item.type }.getOrNull() ?: return true
        return when (type) {
            BusSearchItemType.STATION ->
                SubwayNameMatcher.isSubway(item.title) || SubwayNameMatcher.isSubway(item.stationName)
            BusSearchItemType.LINE ->
                SubwayNameMatcher.isSubway(item.title)
        }
    }

    fun toCollectLine(item: BusSearchItem): CollectLine {
        // Blank fields fall back in a chain: with a blank start and a blank stationName, start
        // becomes "未知起点" and via takes the same value.
        val start = item.startStation.ifBlank { "未知起点" }
        val via = item.stationName.ifBlank { start }
        val normalizedVia = CommonUtils.normalizeStationName(item.title, via)
        val end = item.endStation.ifBlank { "未知终点" }
        // lineId and lineNum both fall back to the title, so an item titled "300路" with both blank
        // uses "300路" for each.
        val lineId = item.lineId.ifBlank { item.title }
        val line = item.lineNum.ifBlank { item.title }
        val cityCodeText = cityCode.value ?: ""
        // A missing or blank city code becomes "110000", the same value cityCode starts with.
        val safeCityCode = cityCodeText.ifBlank { "110000" }
        return CollectLine(
            item.title,
            normalizedVia,
            end,
            normalizedVia,
            start,
            end,
            lineId,
            line,
            item.title,
            "",
            safeCityCode
        )
    }
}
