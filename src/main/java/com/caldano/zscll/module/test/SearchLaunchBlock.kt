/*
 * Appends one timestamped line with content to amap_test_history.log in the app's files directory,
 * on the IO dispatcher, while runCatching discards any file error.
 */
package com.caldano.zscll.module.test

import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchLaunchBlock(
    private val model: AmapTestViewModel,
    private val content: String
) {
    suspend operator fun invoke() {
        val store = model.historyStore
        withContext(Dispatchers.IO) {
            runCatching {
                val file = File(store.context.filesDir, "amap_test_history.log")
                // Rewrite the log once it grows past 256 KB, keeping its last 1000 lines
                if (file.exists() && file.length() > 262144L) {
                    // The trimmed text ends with a newline, so the append below starts on its own
                    // line.
                    file.writeText(file.readLines().takeLast(1000).joinToString("\n", postfix = "\n"))
                }
                file.appendText(store.dateFormat.format(Date()) + " | " + content + "\n")
            }
        }
    }
}
