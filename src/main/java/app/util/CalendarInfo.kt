/*
 * Immutable value holding one calendar day: three numeric date triples, text labels, today, leap
 * and term flags, and an optional Term.
 */
package app.util

data class CalendarInfo(
    val lYear: Int,
    val lMonth: Int,
    val lDay: Int,
    val Animal: String,
    val IMonthCn: String,
    val IDayCn: String,
    val cYear: Int,
    val cMonth: Int,
    val cDay: Int,
    val gzYear: String,
    val gzMonth: String,
    val gzDay: String,
    val isToday: Boolean,
    val isLeap: Boolean,
    val nWeek: Int,
    val ncWeek: String,
    val isTerm: Boolean,
    val Term: String?
)
