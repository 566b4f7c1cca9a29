/*
 * Deletes one trip through the view model's DAO, reloading memos only if the delete throws; the
 * error itself is swallowed.
 */
package com.caldano.zscll.module.calendar

import com.caldano.zscll.data.db.entity.Trip

class DeleteTripLambda(
    private val model: NewCalendarViewModel,
    private val deleteTarget: Trip
) {
    suspend operator fun invoke() {
        runCatching {
            model.tripDao.delete(deleteTarget)
        }.onFailure {
            model.reloadMemos()
        }
    }
}
