package com.caldano.zscll.module.schedule

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.caldano.zscll.data.db.entity.Schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScheduleAddSubmitLambda(private val fragment: ScheduleAddFragment) {
    operator fun invoke() {
        fragment.lifecycleScope.launch {
            val viewModel = fragment.viewModel
            // Casts to non-null types throw if the value is null or of another type; only id and
            // type may be null, and the two flags default to false.
            val schedule = Schedule(
                id = viewModel.titleText.value as Long?,
                title = viewModel.noteText.value as String,
                startTime = viewModel.repeatMode.value as Long,
                endTime = viewModel.colorIndex.value as Long,
                warningTime = viewModel.timeRemaining.value as Long,
                warningAdvanceTime = viewModel.timeRemainingInput.value as Long,
                type = viewModel.priority.value as String?,
                isComplete = viewModel.finish.value as Boolean? ?: false,
                isEnable = viewModel.ing.value as Boolean? ?: false
            )
            // The insert is not awaited; finish below runs right after it is launched.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.dao.insert(schedule)
            }
            fragment.activity?.finish()
        }
    }
}
