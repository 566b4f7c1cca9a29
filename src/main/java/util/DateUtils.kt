/*
 * Turns epoch milliseconds into pattern-formatted text and trims picker dates. Each call builds
 * its own SimpleDateFormat, so no formatter is shared between threads. toDisplayDate throws
 * NumberFormatException when a dash-separated part is not a number.
 */
package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /**
     * Formats epoch milliseconds with the given pattern in the device's time zone.
     */
    @JvmStatic
    fun formatDate(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /**
     * Gives the same result as formatDate under a second name, also static for Java callers.
     */
    @JvmStatic
    fun format(time: Long, pattern: String): String = formatDate(time, pattern)

    /** "yyyy-MM-dd" as the date picker writes it, without leading zeros ("2025-05-20" -> "2025-5-20"). */
    @JvmStatic
    fun toDisplayDate(date: String): String = date.split("-").joinToString("-") { it.toInt().toString() }
}
