/*
 * Calendar here is the calendar view library's day type, not java.util.Calendar.
 */
package selection

import com.haibin.calendarview.Calendar

/** Told the day picked on a calendar view; null when none. */
fun interface DateSelectListener {
    fun onDateSelected(calendar: Calendar?)
}
