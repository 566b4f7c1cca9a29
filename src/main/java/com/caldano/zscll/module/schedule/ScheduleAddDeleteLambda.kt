/*
 * Deletes the given schedule in the background, shows a success toast and closes the host
 * activity.
 */
package com.caldano.zscll.module.schedule

import androidx.lifecycle.viewModelScope
import com.caldano.zscll.data.db.entity.Schedule
import com.caldano.zscll.module.home.showFragmentToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScheduleAddDeleteLambda(private val fragment: ScheduleAddFragment, private val schedule: Schedule) {
    operator fun invoke() {
        val viewModel = fragment.viewModel
        // The delete runs on the IO dispatcher and is not awaited, so the toast and finish happen
        // straight away.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.dao.delete(schedule)
        }
        fragment.showFragmentToast("删除成功")
        fragment.activity?.finish()
    }
}
