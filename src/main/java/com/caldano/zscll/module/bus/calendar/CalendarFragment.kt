/*
 * Runs a calendar page with two calendar views bound to CalendarViewModel. The main view feeds
 * each selected day into selectedCalendar and each month change into year and month. The helper
 * view walks back one day at a time to the nearest date with a solar term and writes that term
 * into solarTerm, which starts the term lookup.
 */
package com.caldano.zscll.module.bus.calendar

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.caldano.zscll.R
import com.caldano.zscll.databinding.FragmentCalendarBinding
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

class CalendarFragment : Hilt_CalendarFragment<FragmentCalendarBinding>(), View.OnClickListener {

    /**
     * Caps the backward search: each step is one day, so with 20 the search stops after 20 days
     * even if no term turned up.
     */
    val maxVisibleMonths = 20

    /**
     * Counts the steps taken in the running search and is reset to 0 when a search ends.
     */
    var monthOffset = 0

    val viewModel: CalendarViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = viewModel
        // Lets click attributes in the layout reach onClick.
        binding.page = this
        binding.calendarViewHelp.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }

            // A day without a solar term steps one day back (at most maxVisibleMonths times), so
            // the term in force today is found.
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                // Ends the search on a day with a term or at the step limit; in the second case a
                // null term falls back to the view model's default term string.
                if (!calendar.solarTerm.isNullOrEmpty() || monthOffset >= maxVisibleMonths) {
                    viewModel.solarTerm.value = calendar.solarTerm ?: "立春"
                    monthOffset = 0
                    return
                }
                monthOffset++
                val dateTemp = previousDay(calendar)
                binding.calendarViewHelp.scrollToDate(dateTemp.year, dateTemp.month, dateTemp.day)
            }
        })
        binding.calendarViewHelp.setOnMonthChangeListener { _, _ -> }
        binding.calendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }

            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                // Every label and the lunar request in the view model follow from this value.
                viewModel.selectedCalendar.value = calendar
            }
        })
        // Replaces the year and month the view model set from today's date.
        binding.calendarView.setOnMonthChangeListener { year, month ->
            viewModel.year.value = year
            viewModel.month.value = month
        }
        binding.calendarView.d(false)
        binding.calendarViewHelp.d(false)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> {
                activity?.finish()
            }

            R.id.back_today -> {
                val calendarView = binding.calendarView
                if (calendarView.u.visibility != View.GONE) {
                    // Close the year picker on the month of the current day
                    val delegate = calendarView.q
                    calendarView.a((delegate.r0.year - delegate.W) * 12 + delegate.r0.month - delegate.Y)
                }
                binding.calendarView.d(true)
            }
        }
    }

    // Returns the day before the given date, stepping back across month and year ends
    fun previousDay(calendar: Calendar): Calendar {
        var year = calendar.year
        var month = calendar.month
        var day = calendar.day - 1
        if (day < 1) {
            month--
            if (month < 1) {
                year--
                month = 12
            }
            // The day is set to 1 before asking for the maximum, so a leftover day such as 31
            // cannot roll the date into the next month; e.g. 2024-03-01 gives month 2 with maximum
            // 29, so 2024-02-29.
            val instance = java.util.Calendar.getInstance()
            instance.set(java.util.Calendar.YEAR, year)
            instance.set(java.util.Calendar.MONTH, month - 1)
            instance.set(java.util.Calendar.DAY_OF_MONTH, 1)
            day = instance.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
        }

        return Calendar().apply {
            this.year = year
            this.month = month
            this.day = day
        }
    }
}
