/*
 * Works out a year, month and day from a saved selected-date millis, or from the current time when
 * none is saved, and fills the title and lunar texts from them. It then starts three coroutines in
 * the view model scope. They collect memo days, load holidays and feed both sets into
 * buildYearMonths, whose month list the fragment observes through months.
 */
package com.caldano.zscll.module.calendar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.db.impl.TripDao
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.util.ChineseDayNames
import mapper.CalendarMapper

@HiltViewModel
class NewYearCalendarViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val tripDao: TripDao,
    val holidayRepository: HolidayRepository,
    private val calendarMapper: CalendarMapper,
) : ViewModel() {

    val titleText = MutableLiveData("")
    val lunarText = MutableLiveData("")
    val months = MutableLiveData<List<NewYearMonthUi>>(emptyList())

    /**
     * yyyyMMdd keys of the shown year: days with memos (TripListCollector) and official holidays
     * (LoadHolidaysCoroutine).
     */
    val selectedDates = MutableStateFlow<Set<Int>>(emptySet())
    val memoDates = MutableStateFlow<Set<Int>>(emptySet())

    /**
     * month is 1-based, converted in init from Calendar's 0-based MONTH field.
     */
    val year: Int
    val month: Int
    val day: Int

    init {
        val selectedDateMillis: Long? = savedStateHandle.get("key_selected_date_millis")
        val sourceMillis = selectedDateMillis ?: System.currentTimeMillis()

        val calendar = Calendar.getInstance().apply {
            timeInMillis = sourceMillis
        }

        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH) + 1
        day = calendar.get(Calendar.DAY_OF_MONTH)

        // For example, 5 March 2024 gives "2024年3月".
        titleText.value = "${year}年${month}月"

        // Falls back to the same text whether solarToLunar returns null or throws.
        lunarText.value =runCatching {
            ChineseDayNames.solarToLunar(year, month, day)?.let {
                "${it.gzYear}${it.Animal}年"
            } ?: "农历信息暂不可用"
        }.getOrDefault("农历信息暂不可用")

        // Memo days, holidays, and the 12 months rebuilt whenever either set changes.
        viewModelScope.launch { collectNewYearTrips() }
        viewModelScope.launch(block = LoadHolidaysCoroutine(this))
        viewModelScope.launch { startCalendarFlow() }
    }

    /**
     * Runs BuildYearMonthsCoroutine inside coroutineScope, so the call suspends until that work
     * and any child jobs finish, and a failure among them reaches the caller.
     */
    internal suspend fun buildYearMonths(memoKeys: Set<Int>, holidayKeys: Set<Int>): List<NewYearMonthUi> =
        coroutineScope { BuildYearMonthsCoroutine(this@NewYearCalendarViewModel, memoKeys, holidayKeys).invoke(this) }
}
