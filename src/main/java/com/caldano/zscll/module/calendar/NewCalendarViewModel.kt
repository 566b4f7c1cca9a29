/*
 * Holds the state of the calendar memo page: the selected date, the day, year-month and lunar
 * header texts, the fold flag and the memos shown for the day. updateDate turns a timestamp into
 * the header texts. Memo loading runs in coroutines on viewModelScope, one started at creation and
 * one for each reloadMemos call, and each of them receives this view model itself.
 */
package com.caldano.zscll.module.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.db.impl.TripDao
import com.caldano.zscll.data.db.entity.Trip
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.util.ChineseDayNames

/**
 * 记录 ViewModel。
 *
 * 管理当前选中日期、日历显示文本、备忘录列表以及折叠状态。
 */
@HiltViewModel
class NewCalendarViewModel @Inject constructor(
    val tripDao: TripDao
) : ViewModel() {

    val selectedDateMillis = MutableLiveData<Long>(System.currentTimeMillis())
    val dayText = MutableLiveData<String>("")
    val lunarText = MutableLiveData<String>("")
    val yearMonthText = MutableLiveData<String>("")
    val foldedState = MutableLiveData<Boolean>(true)
    val memosSource = MutableLiveData<List<CalendarMemoUi>>(emptyList())
    /**
     * True when the memo list is empty; for example, an empty list maps to true and a list with
     * one memo maps to false.
     */
    val memos: LiveData<Boolean> = memosSource.map { it.isEmpty() }

    /**
     * Keeps the latest filter run so that a newer reloadMemos call can cancel it.
     */
    private var refreshJob : Job? = null
    var memoList : List<Trip> = emptyList()

    init {
        // Fills the header texts for the current time before any date is picked.
        val initialMillis = selectedDateMillis.value ?: System.currentTimeMillis()
        updateDate(initialMillis)
        // Every change of the stored trips refilters the selected day.
        viewModelScope.launch(block = CalendarLoadCoroutine(this))
    }

    /**
     * 根据时间戳更新日、年月与农历文本。
     */
    fun updateDate(millis: Long) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis

        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so January reads 0 and is shown as 1.
        val monthZeroBased = calendar.get(Calendar.MONTH)
        val month = monthZeroBased + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        dayText.value = "$day"
        yearMonthText.value = "${year}年${month}月"

        val lunar = ChineseDayNames.solarToLunar(year, month, day)
        // solarToLunar may return null, and the page then shows a fixed "unavailable" text instead
        // of an empty line.
        val lunarDisplayText = lunar?.let {
            "${it.gzYear}${it.Animal}年 | ${it.IMonthCn}${it.IDayCn} ${it.ncWeek}"
        } ?: "农历信息暂不可用"
        lunarText.value = lunarDisplayText
    }

    fun reloadMemos() {
        // Cancels the previous run first, so quick successive day taps do not leave several
        // filters for old days still running.
        refreshJob?.cancel()
        // The selected day's memos are filtered on a Default thread and posted.
        refreshJob = viewModelScope.launch(Dispatchers.Default, block = FilterDayEventsCoroutine(this))
    }
}
