/*
 * All three functions use Calendar.getInstance, so they follow the device's default time zone;
 * format goes through toMillis, which first turns a date into that day's midnight.
 */
package dates

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import util.DateUtils
import java.util.Calendar

/**
 * Turns the wheel picker's dates into time and text, in the device's time zone.
 */
object DateEntityHelper {
    /** Midnight at the start of [date], in epoch milliseconds. */
    fun toMillis(date: DateEntity): Long =
        Calendar.getInstance().apply {
            // Clearing drops the current time of day that getInstance carries, so only the date is
            // set. DateEntity months are 1-based, so March (3) becomes Calendar's 2.
            clear()
            set(date.year, date.month - 1, date.day)
        }.timeInMillis

    /** Month of the year of [time], 1 to 12. */
    fun monthOf(time: Long): Int =
        Calendar.getInstance().apply { timeInMillis = time }.get(Calendar.MONTH) + 1

    /** [date] as shown on the screens, e.g. 2020年03月05日. */
    fun format(date: DateEntity): String = DateUtils.formatDate(toMillis(date), "yyyy年MM月dd日")
}
