package com.caldano.zscll.module.calendar

import kotlinx.coroutines.flow.catch

suspend fun NewYearCalendarViewModel.collectNewYearTrips() {
    tripDao.trips()
        .catch {
            it.printStackTrace()
        }
        .collect(tripListCollector())
}
