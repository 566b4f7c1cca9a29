package com.caldano.zscll.module.schedule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.caldano.zscll.data.db.entity.Schedule
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import app.db.impl.ScheduleDao
import java.time.LocalDate
import java.time.LocalTime
import javax.inject.Inject

@HiltViewModel
class ScheduleAddViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val dao: ScheduleDao
) : ViewModel() {

    val type: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Backed by the saved-state "item" key, so it survives process death and stays null when no
     * schedule was passed.
     */
    val scheduleItem: MutableLiveData<Schedule> = savedStateHandle.getLiveData("item")

    /**
     * Form fields start null until the user fills them in.
     */
    val titleText: MutableLiveData<String?> = MutableLiveData()
    val noteText: MutableLiveData<String?> = MutableLiveData()
    val startDate: MutableLiveData<DateEntity?> = MutableLiveData()
    val endDate: MutableLiveData<DateEntity?> = MutableLiveData()
    val startTime: MutableLiveData<LocalTime?> = MutableLiveData()
    val endTime: MutableLiveData<LocalTime?> = MutableLiveData()
    val repeatMode: MutableLiveData<LocalDate?> = MutableLiveData()
    val colorIndex: MutableLiveData<Int?> = MutableLiveData()
    val timeRemaining: MutableLiveData<Long> = MutableLiveData(0L)
    val timeRemainingInput: MutableLiveData<Long> = MutableLiveData(0L)
    val reminderText: MutableLiveData<String?> = MutableLiveData()
    val locationText: MutableLiveData<String?> = MutableLiveData()
    /**
     * Starts preselected as "01" rather than null.
     */
    val defaultSelection: MutableLiveData<String?> = MutableLiveData("01")
    val categoryName: MutableLiveData<String?> = MutableLiveData()
    val priority: MutableLiveData<Int?> = MutableLiveData()
    /**
     * A new schedule starts neither running nor finished.
     */
    val ing: MutableLiveData<Boolean> = MutableLiveData(false)
    val finish: MutableLiveData<Boolean> = MutableLiveData(false)
}
