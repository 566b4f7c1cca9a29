/*
 * Turns each incoming trip list into the view model's selected day keys for its year, computed on
 * the Default dispatcher.
 */
package com.caldano.zscll.module.calendar

import com.caldano.zscll.data.db.entity.Trip

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class TripListCollector(
    val viewModel: NewYearCalendarViewModel
) : FlowCollector<List<Trip>> {
    override suspend fun emit(value: List<Trip>) {
        // The whole set is replaced, not merged, once the background computation returns.
        viewModel.selectedDates.value = withContext(Dispatchers.Default) {
            buildTripDateKeys(viewModel, value)
        }
    }
}
