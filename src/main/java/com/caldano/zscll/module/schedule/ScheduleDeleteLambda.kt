/*
 * Deletes one schedule from the list screen on a background coroutine and shows a success toast.
 */
package com.caldano.zscll.module.schedule

import androidx.lifecycle.viewModelScope
import com.caldano.zscll.data.db.entity.Schedule
import com.caldano.zscll.module.home.showFragmentToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScheduleDeleteLambda(private val fragment: ScheduleFragment, private val item: Schedule) {
    operator fun invoke() {
        val viewModel = fragment.viewModel
        // The delete is not awaited, so the toast shows before it finishes.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.dao.delete(item) }
        fragment.showFragmentToast("删除成功")
    }
}
