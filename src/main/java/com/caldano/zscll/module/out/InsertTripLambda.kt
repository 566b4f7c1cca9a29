/*
 * Inserts a trip via the screen's view model, then toasts once the insert call returns.
 */
package com.caldano.zscll.module.out

import com.caldano.zscll.data.db.entity.Trip
import com.caldano.zscll.module.home.HomeUtils

class InsertTripLambda(val fragment: TripFragment, val trip: Trip) {

    suspend operator fun invoke() {
        fragment.viewModel.insert(trip)
        HomeUtils.showFragmentToast(fragment, "添加成功")
    }
}
