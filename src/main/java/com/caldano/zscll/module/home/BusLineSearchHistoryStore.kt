/*
 * Stores bus search history as one JSON array inside private SharedPreferences. loadHistory
 * decodes it with Gson and returns an empty list when the key is missing, blank or malformed.
 * saveHistory keeps only the first 30 entries and writes them back under the same key. Callers
 * decide the order and remove duplicates themselves, for example with same().
 */
package com.caldano.zscll.module.home

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.caldano.zscll.module.home.model.BusSearchItem

/** A stored history entry is the search result as it was opened. */
typealias BusSearchHistoryEntry = BusSearchItem

/** The same result: same kind, title and line id. */
fun BusSearchHistoryEntry.same(item: BusSearchItem) = type == item.type && title == item.title && lineId == item.lineId

@StabilityInferred(parameters = 0)
class BusLineSearchHistoryStore(context: Context) {

    val prefs = context.applicationContext.getSharedPreferences(
        "home_bus_search_history",
        Context.MODE_PRIVATE
    )
    private val gson = Gson()

    fun loadHistory(): List<BusSearchHistoryEntry> {
        val json = prefs.getString("history_json", null).orEmpty()
        if (json.isBlank()) {
            return emptyList()
        }
        return runCatching {
            // A parameterized TypeToken gives Gson the element type, which erasure removes from
            // List.
            val type = TypeToken.getParameterized(List::class.java, BusSearchHistoryEntry::class.java).type
            val history: List<BusSearchHistoryEntry>? = gson.fromJson(json, type)
            // Gson can decode JSON nulls as null elements, so they are dropped here.
            history.orEmpty().filter { it != null }
        }.getOrDefault(emptyList())
    }

    fun saveHistory(list: List<BusSearchHistoryEntry>) {
        // The front of the list is kept, so callers should put the newest entries first.
        val limited = list.take(30)
        // apply updates the in-memory preferences at once and writes to disk in the background.
        prefs.edit()
            .putString("history_json", gson.toJson(limited))
            .apply()
    }
}
