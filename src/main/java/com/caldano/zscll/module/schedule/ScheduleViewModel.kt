/*
 * Provides finished and unfinished schedules as LiveData that Room's invalidation tracker builds
 * on the Schedule table, so each list runs its query again whenever that table changes. It also
 * holds the flags for the three fixed cards and the long-pressed schedule, and deletes schedules
 * on the IO dispatcher.
 */
package com.caldano.zscll.module.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.room.RoomSQLiteQuery
import com.caldano.zscll.data.db.entity.Schedule
import app.db.impl.ScheduleDao
import app.db.impl.ScheduleDaoImpl
import app.db.impl.ScheduleFinishedQuery
import app.db.impl.ScheduleUnfinishedQuery
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltViewModel
class ScheduleViewModel @Inject constructor(
    val dao: ScheduleDao
) : ViewModel() {

    val finishedSchedules: LiveData<List<Schedule>>
    val unfinishedSchedules: LiveData<List<Schedule>>

    init {
        // The cast reaches the implementation's database; if any other ScheduleDao is injected, it
        // throws ClassCastException.
        val daoImpl = dao as ScheduleDaoImpl
        // The finished and unfinished queries split on finish = 1 and finish = 0, so a row with
        // any other value is in neither list. The 0 means the query binds no arguments.
        val finishedQuery = RoomSQLiteQuery.acquire("SELECT * FROM Schedule WHERE finish = 1", 0)
        // false means the query does not run inside a transaction.
        finishedSchedules = daoImpl.database.invalidationTracker.createLiveData(
            arrayOf("Schedule"),
            false,
            ScheduleFinishedQuery(daoImpl, finishedQuery)
        )
        val unfinishedQuery = RoomSQLiteQuery.acquire("SELECT * FROM Schedule WHERE finish = 0", 0)
        unfinishedSchedules = daoImpl.database.invalidationTracker.createLiveData(
            arrayOf("Schedule"),
            false,
            ScheduleUnfinishedQuery(daoImpl, unfinishedQuery)
        )
    }

    /** A sample card is hidden for good (deleteN) or shows its delete button after a long press (editN). */
    @JvmField
    val delete1 = MutableLiveData<Boolean>(false)
    @JvmField
    val delete2 = MutableLiveData<Boolean>(false)
    @JvmField
    val delete3 = MutableLiveData<Boolean>(false)
    @JvmField
    val edit1 = MutableLiveData<Boolean>(false)
    @JvmField
    val edit2 = MutableLiveData<Boolean>(false)
    @JvmField
    val edit3 = MutableLiveData<Boolean>(false)

    /** The long-pressed schedule: its row shows the delete button, and a tap on it deletes it. */
    val currentSchedule = MutableLiveData<Schedule?>()

    /**
     * The observed lists refresh through the invalidation tracker once the delete changes the
     * table.
     */
    suspend fun deleteDynamicSchedule(schedule: Schedule) = withContext(Dispatchers.IO) { dao.delete(schedule) }
}
