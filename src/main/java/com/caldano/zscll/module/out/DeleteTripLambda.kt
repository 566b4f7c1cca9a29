/*
 * Deletes a trip in the background from a trip screen and shows a toast on that screen.
 */
package com.caldano.zscll.module.out

import androidx.lifecycle.viewModelScope
import com.caldano.zscll.data.db.entity.Trip
import com.caldano.zscll.module.home.HomeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteTripLambda(private val fragment: TripFragment, private val item: Trip) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.apply {
            // The delete is launched on the IO dispatcher in the view model's scope and is not
            // joined, so invoke returns without waiting for it.
            viewModelScope.launch(Dispatchers.IO) {
                deleteTrip(item)
            }
        }
        HomeUtils.showFragmentToast(fragment, "删除成功")
    }
}
