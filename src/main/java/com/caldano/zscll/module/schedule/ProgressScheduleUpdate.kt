/*
 * Writes a changed schedule through the concrete DAO implementation on the IO dispatcher,
 * suspending until the update returns.
 */
package com.caldano.zscll.module.schedule

import com.caldano.zscll.data.db.entity.Schedule
import app.db.impl.ScheduleDaoImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProgressViewModel.updateSchedule(schedule: Schedule) {
    withContext(Dispatchers.IO) {
        (dao as ScheduleDaoImpl).update(schedule)
    }
}
