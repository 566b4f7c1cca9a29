package com.caldano.zscll.module.calendar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.db.impl.TripDao
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.util.ChineseDayNames
import mapper.CalendarMapper

@HiltViewModel
class NewYearCalendarViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val tripDao: TripDao,
    private val holidayRepository: HolidayRepository,
    private val calendarMapper: CalendarMapper,
) : ViewModel() {

    val titleText = MutableLiveData("")
    val lunarText = MutableLiveData("")
    val months = MutableLiveData<List<NewYearMonthUi>>(emptyList())

    /**
     * Holds the holiday date strings from holidayRepository for the shown year.
     */
    val selectedDates = MutableStateFlow<Set<String>>(emptySet())
    val memoDates = MutableStateFlow<Set<String>>(emptySet())

    val year: Int
    val month: Int
    val day: Int

    init {
        // If no date was passed in, the current time is used.
        val selectedDateMillis: Long? = savedStateHandle.get("key_selected_date_millis")
        val sourceMillis = selectedDateMillis ?: System.currentTimeMillis()

        val calendar = Calendar.getInstance().apply {
            timeInMillis = sourceMillis
        }

        year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH starts at zero, so January gives 0 and the +1 makes it 1, which is what
        // the title and mappers expect.
        month = calendar.get(Calendar.MONTH) + 1
        day = calendar.get(Calendar.DAY_OF_MONTH)

        titleText.value = "${year}年${month}月"

        // A null result and a thrown exception both give the fallback text, so lunarText always
        // ends up with a value.
        lunarText.value =runCatching {
            ChineseDayNames.solarToLunar(year, month, day)?.let {
                "${it.gzYear}${it.animal}年"
            } ?: "农历信息暂不可用"
        }.getOrDefault("农历信息暂不可用")

        viewModelScope.launch {
            // Every database emission rebuilds the whole set. Only dates inside year are kept, and
            // toSet merges days covered by more than one trip.
            tripDao.observeAllWithUsers().collect { tripRows ->
                memoDates.value = tripRows
                    .flatMap { row ->
                        calendarMapper.expandVisibleDates(
                            startDateString = row.trip.startDate,
                            endDateString = row.trip.endDate,
                            targetYear = year
                        )
                    }
                    .toSet()
            }
        }

        viewModelScope.launch {
            // Cached holidays are shown first. A refresh runs only when the cache is empty, and it
            // finishes before observation starts.
            val cachedHolidays = holidayRepository.getHolidays(year)
            selectedDates.value = cachedHolidays

            if (cachedHolidays.isEmpty()) {
                holidayRepository.refresh(year)
            }

            holidayRepository.observeHolidays(year).collect { holidayDateStrings ->
                selectedDates.value = holidayDateStrings.toSet()
            }
        }

        // Rebuild the month list whenever holiday or memo dates change
        viewModelScope.launch {
            // Both flows start as empty sets, so the first month list is built at once without
            // highlights. It is built again whenever either set changes.
            combine(selectedDates, memoDates) { holidayDates, memoDateSet ->
                calendarMapper.buildMonths(year, month, day, holidayDates, memoDateSet)
            }.collect { monthList ->
                months.value = monthList
            }
        }
    }
}
