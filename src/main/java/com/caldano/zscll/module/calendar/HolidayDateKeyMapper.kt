package com.caldano.zscll.module.calendar

import com.caldano.zscll.data.net.TimorHolidayItem

class HolidayDateKeyMapper(
    private val repository: HolidayRepository
) : (TimorHolidayItem) -> Int? {
    override fun invoke(holiday: TimorHolidayItem): Int? {
        // A null or blank date yields null, so the item gets no key.
        val date = holiday.date ?: ""
        if (date.isBlank()) {
            holiday.name
            return null
        }
        return parseDateToDateKey(date)
    }

    // yyyy-MM-dd 转为 yyyyMMdd 形式的整数
    private fun parseDateToDateKey(date: String): Int? {
        val parts = date.split("-")
        if (parts.size != 3) return null

        val year = parts[0].toIntOrNull() ?: return null
        val month = parts[1].toIntOrNull() ?: return null
        val day = parts[2].toIntOrNull() ?: return null

        // Each part only has to parse as an Int. Month and day are not range checked, and "5" and
        // "05" give the same key.
        return year * 10000 + month * 100 + day
    }
}
