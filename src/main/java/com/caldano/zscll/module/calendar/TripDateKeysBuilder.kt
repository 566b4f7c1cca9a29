/*
 * Turns trip timestamps into integer day keys and drops trips from other years.
 */
package com.caldano.zscll.module.calendar

import com.caldano.zscll.data.db.entity.Trip

import java.util.Calendar

// Collects the days of the view model's year that have trips, each encoded as yyyyMMdd.
internal fun buildTripDateKeys(
    viewModel: NewYearCalendarViewModel,
    tripList: List<Trip>
): Set<Int> {
    // A day with several trips yields one key.
    val result = HashSet<Int>(tripList.size)
    // One Calendar is reused for all trips and reads times in the default time zone.
    val calendar = Calendar.getInstance()
    for (trip in tripList) {
        calendar.timeInMillis = trip.date
        val calendarYear = calendar.get(Calendar.YEAR)
        if (calendarYear != viewModel.year) {
            continue
        }
        val calendarMonth = calendar.get(Calendar.MONTH)
        val calendarDay = calendar.get(Calendar.DAY_OF_MONTH)
        // MONTH is zero-based, so 5 January 2024 (MONTH 0) gives 20240000 + 100 + 5 = 20240105.
        result.add(calendarYear * 10000 + (calendarMonth + 1) * 100 + calendarDay)
    }
    return result
}
