/*
 * Feeds the DAO's trip lists into TripListCollector, and an upstream error is printed and ends
 * collection.
 */
package com.caldano.zscll.module.calendar

import kotlinx.coroutines.flow.catch

suspend fun NewYearCalendarViewModel.collectNewYearTrips() {
    tripDao.getAll()
        .catch {
            it.printStackTrace()
        }
        .collect(TripListCollector(this))
}
