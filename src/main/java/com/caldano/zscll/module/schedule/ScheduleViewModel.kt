package com.caldano.zscll.module.schedule

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.room.RoomSQLiteQuery
import com.caldano.zscll.data.db.entity.Schedule
import app.db.impl.ScheduleDao
import app.db.impl.ScheduleDaoImpl
import app.db.impl.ScheduleFinishedQuery
import app.db.impl.ScheduleUnfinishedQuery

class ScheduleViewModel @ViewModelInject constructor(
    val dao: ScheduleDao
) : ViewModel() {

    val finishedSchedules: LiveData<List<Schedule>>
    val unfinishedSchedules: LiveData<List<Schedule>>

    init {
        // Requires dao to be ScheduleDaoImpl. Any other implementation throws ClassCastException
        // when the view model is built.
        val daoImpl = dao as ScheduleDaoImpl
        // Rows are split on finish being exactly 1 or 0. A row with any other value, or null,
        // appears in neither list.
        val finishedQuery = RoomSQLiteQuery.acquire("SELECT * FROM Schedule WHERE finish = 1", 0)
        // Any write to Schedule re-runs both queries. false means they do not run inside a
        // transaction.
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

    val item1Checked = MutableLiveData<Boolean>(false)
    val item2Checked = MutableLiveData<Boolean>(false)
    val item3Checked = MutableLiveData<Boolean>(false)
    val item4Checked = MutableLiveData<Boolean>(false)
    val item5Checked = MutableLiveData<Boolean>(false)
    val item6Checked = MutableLiveData<Boolean>(false)

    val message = MutableLiveData<String?>()
}
