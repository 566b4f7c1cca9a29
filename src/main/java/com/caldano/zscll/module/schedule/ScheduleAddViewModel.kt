/*
 * Keeps the form state for a schedule as LiveData. The schedule passed in under the saved-state
 * key "item" is exposed as scheduleItem. The class only declares and seeds these values, and other
 * classes such as ScheduleAddFragment read and fill them.
 */
package com.caldano.zscll.module.schedule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.caldano.zscll.data.db.entity.Schedule
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import app.db.impl.ScheduleDao
import javax.inject.Inject

@HiltViewModel
class ScheduleAddViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val dao: ScheduleDao
) : ViewModel() {

    val type: MutableLiveData<Int> = MutableLiveData(0)
    val scheduleItem: MutableLiveData<Schedule> = savedStateHandle.getLiveData("item")

    @JvmField
    val id: MutableLiveData<Long?> = MutableLiveData()
    @JvmField
    val content: MutableLiveData<String?> = MutableLiveData()
    @JvmField
    val startDate: MutableLiveData<DateEntity?> = MutableLiveData()
    @JvmField
    val endDate: MutableLiveData<DateEntity?> = MutableLiveData()
    @JvmField
    val dateFirstString: MutableLiveData<String?> = MutableLiveData()
    @JvmField
    val dateLastString: MutableLiveData<String?> = MutableLiveData()
    /** Start and end dates in epoch milliseconds. */
    @JvmField
    val repeatMode: MutableLiveData<Long?> = MutableLiveData()
    @JvmField
    val colorIndex: MutableLiveData<Long?> = MutableLiveData()
    @JvmField
    val totalMillis: MutableLiveData<Long> = MutableLiveData(0L)
    @JvmField
    val remainingMillis: MutableLiveData<Long> = MutableLiveData(0L)
    @JvmField
    val hour: MutableLiveData<String?> = MutableLiveData()
    @JvmField
    val minute: MutableLiveData<String?> = MutableLiveData()
    /**
     * Only second starts with text, "01". hour, minute and the other text fields start null,
     * totalMillis and remainingMillis start at 0L, and ing and finish start false.
     */
    @JvmField
    val second: MutableLiveData<String?> = MutableLiveData("01")
    @JvmField
    val timeText: MutableLiveData<String?> = MutableLiveData()
    @JvmField
    val notice: MutableLiveData<String?> = MutableLiveData()
    @JvmField
    val ing: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    val finish: MutableLiveData<Boolean> = MutableLiveData(false)
}
