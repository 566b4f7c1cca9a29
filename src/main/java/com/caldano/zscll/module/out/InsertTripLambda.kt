package com.caldano.zscll.module.out

import com.caldano.zscll.data.db.entity.Trip
import com.caldano.zscll.module.home.HomeUtils

class InsertTripLambda(val fragment: TripFragment, val item: Trip) {

    /**
     * The toast is reached only if insert returns without throwing.
     */
    suspend operator fun invoke() {
        (fragment.viewModel.value as TripViewModel).insert(item)
        HomeUtils.showFragmentToast(fragment, "添加成功")
    }
}
