/*
 * Holds the progress state of one schedule, which arrives through saved state under the key
 * "item", and keeps it in LiveData for the page. saveProgress folds the timer fields into a copy
 * of the schedule, publishes that copy and writes it through ScheduleDao on the IO dispatcher.
 * loadSchedule reads the stored row back by id and replaces the LiveData value. Both methods
 * assign schedule.value directly, so they must be called on the main thread.
 */
package com.caldano.zscll.module.schedule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.caldano.zscll.data.db.entity.Schedule
import dagger.hilt.android.lifecycle.HiltViewModel
import app.db.impl.ScheduleDao
import app.db.impl.ScheduleDaoImpl
import app.db.impl.ScheduleQuery
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

@HiltViewModel
class ProgressViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val dao: ScheduleDao
) : ViewModel() {
    val schedule: MutableLiveData<Schedule> = savedStateHandle.getLiveData("item")

    val timeRemaining: MutableLiveData<Long> = MutableLiveData(0L)
    val remainingTimeText: MutableLiveData<String> = MutableLiveData("剩余时间：00:00:00")
    val ing: MutableLiveData<Boolean> = MutableLiveData(false)
    val finished: MutableLiveData<Boolean> = MutableLiveData(false)
    val lastSaved: MutableLiveData<Boolean?> = MutableLiveData()
    val errorMessage: MutableLiveData<String?> = MutableLiveData()
    val result: MutableLiveData<Boolean?> = MutableLiveData()
    val content: MutableLiveData<String?> = MutableLiveData()
    val notice: MutableLiveData<String?> = MutableLiveData()
    val date: MutableLiveData<String?> = MutableLiveData()

    fun saveProgress() {
        // Nothing is saved while no schedule is loaded. A merged field keeps the stored value only
        // when its LiveData is null. timeRemaining, ing and finished start at 0L and false, so a
        // save before any update writes those defaults.
        val current = schedule.value ?: return
        val updated = current.copy(
            timeRemaining = timeRemaining.value ?: current.timeRemaining,
            ing = ing.value ?: current.ing,
            finish = finished.value ?: current.finish,
        )
        schedule.value = updated
        // NonCancellable: the save made as the page closes still lands after the view model is cleared.
        viewModelScope.launch(Dispatchers.IO + NonCancellable) {
            dao.update(updated)
        }
    }

    // Reloads the stored copy of the current schedule by its id.
    suspend fun loadSchedule(): Boolean {
        // Returns false without querying when there is no schedule or it has no id. A false result
        // later also means no row matched.
        val selectedId = schedule.value?.id ?: return false
        val daoImpl = dao as ScheduleDaoImpl
        // One bind argument is reserved for the single placeholder, which is filled at index 1
        // below.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM Schedule WHERE id = ?", 1)
        query.bindLong(1, selectedId)
        val signal = createCancellationSignal()
        // false runs the read outside a transaction. The signal lets Room cancel the query if the
        // calling coroutine is cancelled.
        val selected = CoroutinesRoom.execute(daoImpl.db, false, signal, ScheduleQuery(daoImpl, query)) as Schedule?
        if (selected == null) return false
        schedule.value = selected
        return true
    }
}
