/*
 * Finds or creates a writable system calendar, removes a line's earlier reminder events by their
 * description key, and works out the next weekly reminder time. scheduleReminder hands all of this
 * to LineReminderEventWriter. Every call goes through the app's ContentResolver and the Calendar
 * Provider, so the calendar permissions must already be granted.
 */
package com.caldano.zscll.module.home

import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import com.caldano.zscll.data.db.entity.CollectLine
import subway.LineReminderSetting
import java.util.Calendar
import java.util.TimeZone

/** Writes arrival reminders of followed lines as weekly events into the system calendar. */
class LineReminderCalendarHelper(context: Context) {
    val contentResolver = context.contentResolver

    suspend fun scheduleReminder(line: CollectLine, setting: LineReminderSetting) = LineReminderEventWriter(setting, this, line).write()

    /** The first visible calendar the app may write to; a local one is added when there is none. */
    fun ensureCalendarId(): Long {
        // Any visible calendar with at least contributor access counts, and the first row returned
        // is used.
        contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID),
            "${CalendarContract.Calendars.VISIBLE} = ? AND ${CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL} >= ?",
            arrayOf("1", CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR.toString()), null,
        )?.use { if (it.moveToFirst()) return it.getLong(0) }
        // Creating a calendar needs the sync-adapter flag and the account in the URI; the local
        // account type keeps it on the device.
        val uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL).build()
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(CalendarContract.Calendars.NAME, ACCOUNT)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "公交到站提醒")
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        }
        // The new row id is the URI's last segment; a failed insert throws with the message
        // 没有可写入的系统日历.
        return contentResolver.insert(uri, values)?.lastPathSegment?.toLong() ?: error("没有可写入的系统日历")
    }

    fun buildReminderKey(line: CollectLine) = LineReminderStore.reminderKey(line)

    /** Removes this line's earlier reminder events, found by their description key. */
    fun deleteExistingEvents(calendarId: Long, key: String) {
        // Only events whose description is exactly the key text are removed.
        contentResolver.delete(
            CalendarContract.Events.CONTENT_URI,
            "${CalendarContract.Events.CALENDAR_ID} = ? AND ${CalendarContract.Events.DESCRIPTION} = ?",
            arrayOf(calendarId.toString(), "android_bus_line_reminder_key=$key"),
        )
    }

    /** The next time, from now, at the setting's hour and minute on one of its weekdays. */
    fun computeNextReminderTime(setting: LineReminderSetting): Long {
        // Weekdays are matched as Calendar DAY_OF_WEEK values.
        val days = setting.weekdays.map { it.calendarDay }.toSet()
        val now = Calendar.getInstance(TimeZone.getDefault())
        val time = (now.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, setting.hour)
            set(Calendar.MINUTE, setting.minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Steps forward a day at a time until the day is a chosen weekday and the time is strictly
        // after now; 08:30 on Mondays, asked on Monday at 09:00, gives the next Monday at 08:30.
        while (time.get(Calendar.DAY_OF_WEEK) !in days || !time.after(now)) time.add(Calendar.DAY_OF_MONTH, 1)
        return time.timeInMillis
    }

    private companion object {
        /**
         * Serves as account name, calendar name and owner of the created calendar.
         */
        const val ACCOUNT = "android_bus"
    }
}
