/*
 * Holds the notebook's state: the selected day as midnight millis, its yyyy-MM-dd key, the input
 * text, a loading flag and a stream of one-off events. The fragment passes each date it sets
 * through startOfDay.
 */
package com.caldano.zscll.module.calendar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import dagger.hilt.android.lifecycle.HiltViewModel
import app.db.impl.TripDao
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 笔记本 Notebook
 *
 * 默认选中日期为进入时的“今天 00:00”。
 */
@HiltViewModel
class NotebookViewModel @Inject constructor(
    val tripDao: TripDao
) : ViewModel() {

    companion object {
        /**
         * Zeroes the time fields in the default time zone, so 14:30:15.250 on a day becomes
         * 00:00:00.000 of that same day.
         */
        fun startOfDay(time: Long): Long {
            val calendar = Calendar.getInstance().apply {
                timeInMillis = time
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            return calendar.timeInMillis
        }
    }

    var initialized = false

    /**
     * Unsynchronised lazy is enough here because the LiveData map calls it on the main thread.
     */
    val dayFormat by lazy(LazyThreadSafetyMode.NONE) {
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }

    val selectedDateMillis = MutableLiveData(
        startOfDay(System.currentTimeMillis())
    )

    val selectedDateKey = selectedDateMillis.map { millisValue ->
        dayFormat.format(Date(millisValue))
    }

    val inputText = MutableLiveData("")
    val isLoading = MutableLiveData(false)

    val uiEvent = MutableSharedFlow<AbstractCalendarMarker>(extraBufferCapacity = 1)
    val events = uiEvent.asSharedFlow()

}
