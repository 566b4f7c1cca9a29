package com.caldano.zscll.module.calendar

import android.os.Bundle
import android.os.Looper
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import com.caldano.zscll.R
import com.caldano.zscll.data.db.dao.AppDatabase
import com.caldano.zscll.data.db.entity.Trip
import com.caldano.zscll.data.net.AppApi
import com.caldano.zscll.data.net.RetrofitClient
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class CalendarPendingTest {
    private fun millis(y: Int, m: Int, d: Int, h: Int = 0) =
        Calendar.getInstance().apply { clear(); set(y, m - 1, d, h, 0, 0) }.timeInMillis

    private fun idleUntil(check: () -> Boolean) = runBlocking {
        withTimeout(5000) { while (true) { shadowOf(Looper.getMainLooper()).idle(); if (check()) break; delay(10) } }
    }

    @Test
    fun pickerConfirmsSolarAndLunarDates() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: Long? = null
        activity.supportFragmentManager.setFragmentResultListener("notebook_date_picker_result", activity) { _, b ->
            result = b.getLong("result_date_millis")
        }
        fun open(): android.app.Dialog {
            val dialog = NotebookDatePickerDialogFragment()
            dialog.arguments = Bundle().apply { putLong("arg_initial_date_millis", millis(2024, 2, 10, 15)) }
            dialog.show(activity.supportFragmentManager, "NotebookDatePickerDialog")
            shadowOf(Looper.getMainLooper()).idle()
            return dialog.requireDialog()
        }
        var d = open()
        val month = d.findViewById<NumberPicker>(R.id.notebook_picker_month)
        assertEquals("2月", month.displayedValues[month.value - 1])
        d.findViewById<TextView>(R.id.notebook_picker_mode_lunar).performClick()
        assertEquals("正月", month.displayedValues[month.value])
        assertEquals("初一", d.findViewById<NumberPicker>(R.id.notebook_picker_day).let { it.displayedValues[it.value - 1] })
        d.findViewById<NumberPicker>(R.id.notebook_picker_day).value = 15
        d.findViewById<TextView>(R.id.notebook_picker_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(millis(2024, 2, 24), result)
        // The lunar mode is remembered: the next picker opens in it; cancel gives no result.
        result = null
        d = open()
        val m2 = d.findViewById<NumberPicker>(R.id.notebook_picker_month)
        assertEquals("正月", m2.displayedValues[m2.value])
        d.findViewById<TextView>(R.id.notebook_picker_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, result)
        d = open()
        d.findViewById<TextView>(R.id.notebook_picker_mode_solar).performClick()
        d.findViewById<TextView>(R.id.notebook_picker_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(millis(2024, 2, 10), result)
    }

    @Test
    fun memoShowsOnItsDayOnlyInMonthAndYear() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).allowMainThreadQueries().build()
        run { db.tripDao().insert(Trip(content = "看电影", date = millis(2025, 5, 20))); db.tripDao().insert(Trip(content = "买菜", date = millis(2025, 5, 21))) }
        val vm = NewCalendarViewModel(db.tripDao())
        vm.selectedDateMillis.value = millis(2025, 5, 20, 9)
        vm.updateDate(millis(2025, 5, 20, 9))
        idleUntil { vm.memosSource.value?.size == 1 }
        assertEquals(listOf("看电影"), vm.memosSource.value!!.map { it.contentText })
        assertEquals("乙巳蛇年 | 四月廿三 星期二", vm.lunarText.value)
        vm.selectedDateMillis.value = millis(2025, 5, 22)
        vm.reloadMemos()
        idleUntil { vm.memosSource.value?.isEmpty() == true }
        assertEquals(true, vm.memos.value)

        StandInServer.start()
        val api = RetrofitClient.createService(AppApi::class.java, "https://timor.tech/")
        val year = NewYearCalendarViewModel(SavedStateHandle(mapOf("key_selected_date_millis" to millis(2025, 5, 20))),
            db.tripDao(), HolidayRepository(api), mapper.CalendarMapper(5))
        idleUntil { year.months.value!!.size == 12 && year.months.value!!.any { m -> m.dayList.any { it.hasMemo } } && year.months.value!!.any { m -> m.dayList.any { it.isHoliday } } }
        val may = year.months.value!![4]
        assertEquals(setOf("20", "21"), may.dayList.filter { it.hasMemo }.map { it.dayText }.toSet())
        assertTrue(year.months.value!![9].dayList.first { it.dayText == "1" }.isHoliday)
        assertFalse(year.months.value!![0].dayList.first { it.dayText == "26" }.isHoliday)
        assertEquals("2025年5月", year.titleText.value)
        db.close()
    }
}
