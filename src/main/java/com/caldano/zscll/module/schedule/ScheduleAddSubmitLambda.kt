/*
 * Builds a Schedule from the view model's current values and inserts it, then closes the host
 * activity once the insert has completed.
 */
package com.caldano.zscll.module.schedule

import androidx.lifecycle.lifecycleScope
import com.caldano.zscll.data.db.entity.Schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScheduleAddSubmitLambda(private val fragment: ScheduleAddFragment) {
    operator fun invoke() {
        // The block runs only while the fragment is at least resumed, and it suspends otherwise.
        fragment.lifecycleScope.launchWhenResumed {
            val viewModel = fragment.viewModel
            // Each non-null cast throws if its value is null, so content, start, end and both
            // millisecond totals must be set first; a null finish or ing becomes false.
            val schedule = Schedule(
                id = viewModel.id.value as Long?,
                content = viewModel.content.value as String,
                start = viewModel.repeatMode.value as Long,
                end = viewModel.colorIndex.value as Long,
                timeAll = viewModel.totalMillis.value as Long,
                timeRemaining = viewModel.remainingMillis.value as Long,
                notice = viewModel.notice.value as String?,
                finish = viewModel.finish.value as Boolean? ?: false,
                ing = viewModel.ing.value as Boolean? ?: false
            )
            // The insert is awaited; finish below runs after it completes.
            withContext(Dispatchers.IO) {
                viewModel.dao.insert(schedule)
            }
            fragment.activity?.finish()
        }
    }
}
