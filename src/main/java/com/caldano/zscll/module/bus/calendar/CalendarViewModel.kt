/*
 * Holds the calendar page's state as LiveData and derives labels and network lookups from it. A
 * new selectedCalendar recomputes both labels and fetches that day's lunar details for lunar1 and
 * lunar2, while a new solarTerm fetches that term's information.
 */
package com.caldano.zscll.module.bus.calendar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.caldano.zscll.data.net.AppApi
import com.caldano.zscll.module.home.ToastUtil
import com.haibin.calendarview.Calendar
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class CalendarViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle, api: AppApi
) : ViewModel() {
    val type = MutableLiveData(1)
    val solarTerm = MutableLiveData("立春")

    val year = MutableLiveData(0)
    val month = MutableLiveData(0)

    val loading = MutableLiveData(false)

    val selectedCalendar = savedStateHandle.getLiveData<Calendar>("selectedCalendar")
    val selectedDateLabel = selectedCalendar.map {
        it?.getDay()
    }
    /**
     * Uses the day's solar term if it has one, else a season by month: e.g. month 4 gives spring,
     * and months 12, 1, 2 or no selection fall through to winter.
     */
    val selectedDetailLabel = selectedCalendar.map {
        it?.solarTerm ?: when {
            it?.month in 3..5 -> "春季"
            it?.month in 6..8 -> "夏季"
            it?.month in 9..11 -> "秋季"
            else -> "冬季"
        }
    }

    /**
     * Each selection starts a new request with an unpadded date such as 2024-3-5; a failed request
     * emits nothing.
     */
    val selectedLunarInfo = selectedCalendar.switchMap { calendar ->
        liveData {
            runCatching {
                api.lunarDetail("${calendar.year}-${calendar.month}-${calendar.day}").data
            }.onSuccess {
                emit(it)
            }
        }
    }

    // The page's two almanac lines: the lunar date with its ganzhi and zodiac, then what the day suits and avoids.
    val lunar1 = selectedLunarInfo.map { it?.run { "农历$lunar  $ganzhi  属$zodiac" } }
    val lunar2 = selectedLunarInfo.map { it?.run { "宜：$yi\n忌：$ji" } }

    /**
     * Refetches whenever the fragment's search sets a term; failures are printed and shown as a
     * toast instead of emitted.
     */
    val solarTermInfo = solarTerm.switchMap { term ->
        liveData {
            runCatching {
                api.getSolarTerm(term!!).data
            }.onSuccess {
                emit(it)
            }.onFailure {
                it.printStackTrace()
                ToastUtil.showToast(com.garvevia.base.base.BaseApp.application, "获取失败，请稍后再试")
            }
        }
    }

    init {
        // Formats today as yyyy-MM-dd and splits it, so 2024-03-05 seeds year 2024 and month 3.
        val data = SimpleDateFormat(
            "yyyy-MM-dd", Locale.getDefault()
        ).format(java.util.Calendar.getInstance().time)
        val today = MutableLiveData(0)
        year.value = data.split("-")[0].toInt()
        month.value = data.split("-")[1].toInt()
        today.value = data.split("-")[2].toInt()
    }
}
