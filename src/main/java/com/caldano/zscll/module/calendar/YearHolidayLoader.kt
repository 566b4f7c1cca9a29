/*
 * Builds a year's holiday set as Ints. For the current calendar year it tries the current-year
 * endpoint before the repository's fallback chain; for other years it uses only the per-year
 * chain. No response or a nonzero code gives an empty set. Only entries with holiday == true are
 * kept, and nulls from HolidayDateKeyMapper are dropped.
 */
package com.caldano.zscll.module.calendar

import java.util.Calendar

class YearHolidayLoader(
    private val targetYear: Int,
    private val repository: HolidayRepository
) {
    suspend fun load(): Set<Int> {
        val response = if (targetYear == Calendar.getInstance().get(Calendar.YEAR)) {
            runCatching {
                repository.api.getCurrentYearHolidayRaw(repository.headers, repository.queryParams).string()
            }.getOrNull()
                ?.let(repository::parseHolidayResponse)
                ?: repository.fetchHolidaysWithFallback(targetYear)
        } else {
            repository.fetchHolidayByYear(targetYear)
        } ?: return emptySet()

        if (response.code != 0) {
            return emptySet()
        }

        return response.holiday.orEmpty()
            .values
            .asSequence()
            .filter { it.holiday == true }
            .mapNotNull(HolidayDateKeyMapper(repository))
            .toSet()
    }
}
