/*
 * Handles value changes from the date dialog's number pickers. In solar mode, both kinds recompute
 * the days from the current year, month and day. In lunar mode, kind 0 rebuilds the month and day
 * pickers for the chosen lunar month, and other kinds only refresh the day.
 */
package com.caldano.zscll.module.calendar

import android.widget.NumberPicker

/**
 * NotebookDatePickerDialogFragment 的 OnValueChangeListener。
 * kind 0：农历模式下按所选月份重建日选择器并尽量保留原来的日；
 * 其他 kind：农历模式下只刷新所选的日。公历模式下都按年月日重新计算。
 */
internal class DatePickerChangeListener(
    private val fragment: NotebookDatePickerDialogFragment,
    private val kind: Int
) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        when (kind) {
            0 -> {
                // Changes made by the update methods below can fire this listener again, so it
                // does nothing while an update is in progress.
                if (fragment.isUpdating) return
                when (fragment.calendarType) {
                    CalendarType.SOLAR -> fragment.updateSolarDays(
                        fragment.yearPicker.value,
                        fragment.monthPicker.value,
                        fragment.dayPicker.value
                    )
                    CalendarType.LUNAR -> {
                        // The month picker value indexes lunarMonths; if it is out of range,
                        // lunar month 1 is used.
                        val lunar = fragment.lunarMonths.getOrNull(fragment.monthPicker.value)
                        // Leap months keep their negative number; a picker value with no matching
                        // entry falls back to month 1.
                        val month = lunar?.lunarMonth ?: 1
                        val day = fragment.dayPicker.value
                        // Raised across both updates so the picker changes they make do not
                        // re-enter this listener. The finally block clears it even if an update
                        // throws.
                        fragment.isUpdating = true
                        try {
                            fragment.updateMonths(fragment.yearPicker.value, month)
                            fragment.updateLunarDays(day)
                        } finally {
                            fragment.isUpdating = false
                        }
                    }
                }
            }
            else -> {
                if (fragment.isUpdating) return
                when (fragment.calendarType) {
                    CalendarType.SOLAR -> fragment.updateSolarDays(
                        fragment.yearPicker.value,
                        fragment.monthPicker.value,
                        fragment.dayPicker.value
                    )
                    // The day picker's current value is passed on so the lunar day list can be
                    // refreshed around it.
                    CalendarType.LUNAR -> fragment.updateLunarDays(fragment.dayPicker.value)
                }
            }
        }
    }
}
