/*
 * Shows a bottom-anchored dialog of year, month and day NumberPickers that can display Gregorian
 * or Chinese lunar dates, and on confirm posts the chosen day as epoch millis under a fragment
 * result key. onCreateDialog wires the views, sizes a shared lunar-year cache by device level,
 * fills the pickers through applySolar, then switches to lunar through setCalendarType when that
 * mode was used last. Each mode change reads the selection as a solar date, converts it and
 * rebuilds the month and day pickers. In lunar mode the month picker holds an index into
 * lunarMonths, not a month number.
 */
package com.caldano.zscll.module.calendar

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.util.ChineseDayNames
import app.util.DeviceProfiler
import com.caldano.zscll.R
import com.caldano.zscll.util.EasyOldDevice.DeviceLevel
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import java.util.Calendar
import kotlin.math.abs

/**
 * 手账选择器弹窗：支持阳历与农历模式切换。
 */
class NotebookDatePickerDialogFragment : DialogFragment() {

    companion object {
        /**
         * Shared across instances: every mode switch writes it, and each new dialog copies it into
         * calendarType, so the dialog opens in the mode used last.
         */
        @Volatile
        var defaultCalendarType = CalendarType.SOLAR
        /**
         * The monitor updateMonths holds while reading and filling lunarYearCache.
         */
        private val cacheLock = LunarMonthsProvider
        @Volatile
        private var cacheSize = 18
        private val yearFormatter = PickerValueFormatter(0)
        private val monthNames = Array(12) { "${it + 1}月" }
        /**
         * Keys 28 to 31 cover every month length updateSolarDays can compute, so getValue there
         * always finds an array.
         */
        private val solarDayNames = mapOf(
            28 to Array(28) { "${it + 1}日" },
            29 to Array(29) { "${it + 1}日" },
            30 to Array(30) { "${it + 1}日" },
            31 to Array(31) { "${it + 1}日" }
        )
        /**
         * Only 29 and 30 are keyed because updateLunarDays clamps the month length into that range
         * first.
         */
        private val lunarDayNames = mapOf(
            29 to Array(29) { ChineseDayNames.dayName(it + 1) },
            30 to Array(30) { ChineseDayNames.dayName(it + 1) }
        )
        // Access-ordered LRU cache of lunar year data, bounded by cacheSize
        private val lunarYearCache = object  : LinkedHashMap<Int, LunarYearModel>(cacheSize, 0.75f, true) {
            // Evicts only on insertion, once size passes cacheSize; with cacheSize 6, adding a
            // seventh year drops the one read least recently.
            override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Int, LunarYearModel>?) = size > cacheSize
        }

        /**
         * Calendar months are zero-based, hence the +1.
         */
        fun todaySolar(): SolarYmd {
            val calendar = Calendar.getInstance()
            return SolarYmd(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        }

        /**
         * Any failure from the lunar library yields null, so callers can fall back to another date
         * or mode.
         */
        fun solarToLunar(solar: SolarYmd): LunarYmd? {
            return try {
                val solarDate = Solar(solar.year, solar.month, solar.day)
                val lunarDate = Lunar(solarDate)
                LunarYmd(lunarDate.year, lunarDate.month, lunarDate.day)
            } catch (e: Throwable) {
                null
            }
        }
    }

    private lateinit var modeSolarView: TextView
    private lateinit var modeLunarView: TextView
    private lateinit var todayView: TextView
    lateinit var yearPicker: NumberPicker
    lateinit var monthPicker: NumberPicker
    lateinit var dayPicker: NumberPicker

    /**
     * Raised while applySolar or applyLunar rewrite the pickers, and lowered in their finally
     * blocks even if a step throws.
     */
    var isUpdating = false
    @JvmField var calendarType = defaultCalendarType
    /**
     * Month options of the lunar year on screen; in lunar mode monthPicker.value is an index into
     * this list.
     */
    internal var lunarMonths: List<LunarMonthOption> = emptyList()
    /**
     * Day count plus S or L for the range the day picker was last built with; the empty start
     * value forces the first rebuild.
     */
    private var dayKind = ""
    private var longPressInterval = 80L

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val initialMillis = arguments?.getLong("arg_initial_date_millis") ?: System.currentTimeMillis()
        val v = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_notebook_date_picker, null, false)
        modeSolarView = v.findViewById(R.id.notebook_picker_mode_solar)
        modeLunarView = v.findViewById(R.id.notebook_picker_mode_lunar)
        todayView = v.findViewById(R.id.notebook_picker_today)
        yearPicker = v.findViewById(R.id.notebook_picker_year)
        monthPicker = v.findViewById(R.id.notebook_picker_month)
        dayPicker = v.findViewById(R.id.notebook_picker_day)
        val cancelView = v.findViewById<TextView>(R.id.notebook_picker_cancel)
        val confirmView = v.findViewById<TextView>(R.id.notebook_picker_confirm)

        // Lower device levels get a smaller cache and a slower long-press step, e.g. LOW keeps 6
        // lunar years and steps every 120 ms.
        val (cacheEntries, interval) = when (DeviceProfiler.shared.getProfile(requireContext())) {
            DeviceLevel.LOW -> 6 to 120L
            DeviceLevel.MEDIUM -> 12 to 100L
            DeviceLevel.HIGH -> 18 to 80L
        }
        longPressInterval = interval
        // removeEldestEntry only runs on insert, so lowering cacheSize needs this loop; iteration
        // starts at the least recently accessed entry, so 18 cached years with a new limit of 6
        // lose the 12 oldest.
        synchronized(lunarYearCache) {
            cacheSize = cacheEntries
            while (lunarYearCache.size > cacheSize) {
                val it = lunarYearCache.entries.iterator()
                if (it.hasNext()) {
                    it.next()
                    it.remove()
                } else break
            }
        }

        // Blocking descendant focus keeps the picker's inner text field from taking keyboard
        // input, so values change by scrolling.
        yearPicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        // The year wheel does not wrap, so scrolling stops at 1900 and 2100, the same bounds
        // applySolar and applyLunar clamp to.
        yearPicker.wrapSelectorWheel = false
        yearPicker.minValue = 1900
        yearPicker.maxValue = 2100
        yearPicker.setFormatter(yearFormatter)
        yearPicker.setOnLongPressUpdateInterval(longPressInterval)
        yearPicker.setOnValueChangedListener(DatePickerChangeListener(this, 0))

        monthPicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        monthPicker.setOnLongPressUpdateInterval(longPressInterval)
        monthPicker.setOnValueChangedListener(DatePickerChangeListener(this, 0))

        dayPicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        dayPicker.wrapSelectorWheel = true
        dayPicker.setOnLongPressUpdateInterval(longPressInterval)

        modeSolarView.setOnClickListener { setCalendarType(CalendarType.SOLAR) }
        modeLunarView.setOnClickListener { setCalendarType(CalendarType.LUNAR) }
        todayView.setOnClickListener(NotebookDatePickerClickListener(this, 2))
        cancelView.setOnClickListener { dismissAllowingStateLoss() }
        // A null selection, such as a lunar date the library rejects, closes the dialog without
        // posting a result.
        confirmView.setOnClickListener {
            currentSelection()?.let {
                setFragmentResult("notebook_date_picker_result", bundleOf("result_date_millis" to it.toCalendar().timeInMillis))
            }
            dismissAllowingStateLoss()
        }

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = initialMillis
        val initial = SolarYmd(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // calendarType is forced to SOLAR so applySolar's layout matches the mode and
        // setCalendarType does not return early when the remembered mode is lunar; it then
        // converts this initial date.
        val selectedType = calendarType
        calendarType = CalendarType.SOLAR
        applySolar(initial)
        if (selectedType == CalendarType.LUNAR) setCalendarType(CalendarType.LUNAR)
        else {
            calendarType = CalendarType.SOLAR
            updateModeButtons()
        }

        return Dialog(requireContext()).apply {
            setContentView(v)
            setCanceledOnTouchOutside(true)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * The window has its content by onStart; here it is stretched to full width and pinned to the
     * bottom.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    /**
     * Returns a solar date in both modes; in lunar mode the month index is mapped through
     * lunarMonths and converted, and an invalid index or failed conversion gives null.
     */
    fun currentSelection(): SolarYmd? {
        return when (calendarType) {
            CalendarType.SOLAR -> SolarYmd(yearPicker.value, monthPicker.value, dayPicker.value)
            CalendarType.LUNAR -> {
                val input = lunarMonths.getOrNull(monthPicker.value) ?: return null
                val year = yearPicker.value
                val day = dayPicker.value
                runCatching {
                    val solarDate = Lunar(year, input.lunarMonth, day).solar
                    SolarYmd(solarDate.year, solarDate.month, solarDate.day)
                }.getOrNull()
            }
        }
    }

    /**
     * The selection is read before calendarType changes because currentSelection interprets the
     * pickers by mode. If neither that date nor today converts to lunar, the instance and the
     * shared default both fall back to SOLAR.
     */
    fun setCalendarType(type: CalendarType) {
        if (calendarType == type) return
        val selection = currentSelection() ?: todaySolar()
        calendarType = type
        defaultCalendarType = type
        if (type == CalendarType.LUNAR) {
            val lunar = solarToLunar(selection) ?: solarToLunar(todaySolar())
            if (lunar == null) {
                defaultCalendarType = CalendarType.SOLAR
                calendarType = CalendarType.SOLAR
                applySolar(selection)
            } else applyLunar(lunar)
        } else applySolar(selection)
        updateModeButtons()
    }

    fun updateModeButtons() {
        val isSolar = calendarType == CalendarType.SOLAR
        modeSolarView.setBackgroundResource(
            if (isSolar) R.drawable.bg_notebook_picker_mode_selected
            else R.drawable.bg_notebook_picker_mode_normal
        )
        modeLunarView.setBackgroundResource(
            if (isSolar) R.drawable.bg_notebook_picker_mode_normal
            else R.drawable.bg_notebook_picker_mode_selected
        )
        modeSolarView.setTextColor(if (isSolar) Color.WHITE else 0xFF666666.toInt())
        modeLunarView.setTextColor(if (isSolar) 0xFF666666.toInt() else Color.WHITE)
    }

    /**
     * Year and month are set before updateSolarDays, which needs both to size the day range.
     */
    fun applySolar(solar: SolarYmd) {
        isUpdating = true
        try {
            val year = solar.year.coerceIn(1900, 2100)
            val month = solar.month.coerceIn(1, 12)
            // Labels are cleared before the range changes so the old label array is never paired
            // with a range it does not cover; every rebuild here uses this order.
            monthPicker.displayedValues = null
            monthPicker.minValue = 1
            monthPicker.maxValue = 12
            monthPicker.displayedValues = monthNames
            monthPicker.wrapSelectorWheel = true
            monthPicker.value = month.coerceIn(1, 12)
            yearPicker.value = year
            updateSolarDays(year, month, solar.day)
        } finally {
            isUpdating = false
        }
    }

    /**
     * Gregorian leap rule: 2000 gives February 29 days, 1900 gives 28. The day is clamped, so day
     * 31 with month 4 becomes 30.
     */
    fun updateSolarDays(year: Int, month: Int, day: Int) {
        val max = when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11 -> 30
            2 -> if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) 29 else 28
            else -> 30
        }
        val safeDay = day.coerceIn(1, max)
        val kind = "${max}S"
        // The day picker is rebuilt only when the length or mode changes; going between two 31-day
        // months just sets the value.
        if (dayKind != kind) {
            dayPicker.displayedValues = null
            dayPicker.minValue = 1
            dayPicker.maxValue = max
            dayPicker.displayedValues = solarDayNames.getValue(max)
            dayPicker.wrapSelectorWheel = true
            dayKind = kind
        }
        dayPicker.value = safeDay
    }

    /**
     * The year is set and the months rebuilt before updateLunarDays, which reads the selected
     * option through monthPicker.value and lunarMonths.
     */
    fun applyLunar(lunar: LunarYmd) {
        isUpdating = true
        try {
            val year = lunar.year.coerceIn(1900, 2100)
            yearPicker.value = year
            updateMonths(year, lunar.month)
            updateLunarDays(lunar.day)
        } finally {
            isUpdating = false
        }
    }

    /**
     * A year's months come from the cache or are built once and stored. The month is matched
     * exactly, then by absolute value, then falls back to index 0; asking for -4 in a year whose
     * options hold only 4 selects that entry.
     */
    fun updateMonths(year: Int, month: Int) {
        val model = synchronized(cacheLock) {
            lunarYearCache[year] ?: LunarMonthsProvider.buildLunarYear(year).also { lunarYearCache[year] = it }
        }
        lunarMonths = model.months
        val absoluteMonth = abs(month)
        val index = model.months.indexOfFirst { it.lunarMonth == month }
            .takeIf { it >= 0 }
            ?: model.months.indexOfFirst { abs(it.lunarMonth) == absoluteMonth }
            .takeIf { it >= 0 }
            ?: 0
        monthPicker.displayedValues = null
        monthPicker.minValue = 0
        monthPicker.maxValue = model.monthLabels.lastIndex
        monthPicker.displayedValues = model.monthLabels
        // With a single label, wrapping would only cycle onto itself, so it is enabled from two
        // options up.
        monthPicker.wrapSelectorWheel = model.monthLabels.size > 1
        monthPicker.value = index
    }

    /**
     * Leaves the day picker untouched when monthPicker.value is not a valid index into
     * lunarMonths.
     */
    fun updateLunarDays(day: Int) {
        val input = lunarMonths.getOrNull(monthPicker.value) ?: return
        // Clamped to 29..30 so it always matches a key of lunarDayNames.
        val max = input.dayCount.coerceIn(29, 30)
        val safeDay = day.coerceIn(1, max)
        val kind = "${max}L"
        if (dayKind != kind) {
            dayPicker.displayedValues = null
            dayPicker.minValue = 1
            dayPicker.maxValue = max
            dayPicker.displayedValues = lunarDayNames.getValue(max)
            dayPicker.wrapSelectorWheel = true
            dayKind = kind
        }
        dayPicker.value = safeDay
    }
}
