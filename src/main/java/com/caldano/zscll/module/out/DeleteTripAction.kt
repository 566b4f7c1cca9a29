/*
 * Deletes a trip through the view model's dao, cast to TripDao2.
 */
package com.caldano.zscll.module.out

import app.db.impl.TripDao2
import com.caldano.zscll.data.db.entity.Trip

suspend fun TripViewModel.deleteTrip(item: Trip) {
    (dao as TripDao2).delete(item)
}
