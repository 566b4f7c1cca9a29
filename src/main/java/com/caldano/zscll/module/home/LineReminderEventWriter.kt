/*
 * Creates a weekly repeating system calendar event for a collected line's arrival reminder and
 * returns its event id. It checks the weekdays and gets a calendar id, then removes earlier events
 * under the line's reminder key. It inserts the new event with that key in its description and
 * then adds an alert reminder. Failures are returned as Result.failure, not thrown.
 */
package com.caldano.zscll.module.home

import android.content.ContentUris
import android.content.ContentValues
import android.provider.CalendarContract
import com.caldano.zscll.data.db.entity.CollectLine
import subway.LineReminderSetting
import java.util.TimeZone

/** 写入并校验系统日历事件。 */
internal class LineReminderEventWriter(
    private val setting: LineReminderSetting,
    private val helper: LineReminderCalendarHelper,
    private val collectLine: CollectLine,
) {
    suspend fun write(): Result<Long> {
        // This separate try returns early, before any deletion, when the weekday set is empty or
        // no calendar id can be obtained.
        val calendarId = try {
            require(setting.weekdays.isNotEmpty()) { "提醒星期不能为空" }
            helper.ensureCalendarId()
        } catch (e: Throwable) {
            return Result.failure(e)
        }
        val contentResolver = helper.contentResolver
        return try {
            val key = helper.buildReminderKey(collectLine)
            // This runs before the insert, so events found for the same key are cleared ahead of
            // the new one.
            helper.deleteExistingEvents(calendarId, key)

            val title = "${collectLine.num} 到站提醒"
            val stationName = collectLine.stationName
                .ifBlank { collectLine.first }
                .ifBlank { "未知站点" }
            // Storing the key in the description is what lets deleteExistingEvents find this event
            // by key on a later write.
            val description = "android_bus_line_reminder_key=$key"
            val startAt = helper.computeNextReminderTime(setting)
            val endAt = startAt + EVENT_DURATION_MILLIS
            // 按星期顺序拼接 BYDAY 规则
            val weekDaySet = setting.weekdays
            val byDay = if (weekDaySet.isEmpty()) {
                ""
            } else {
                // Sorting by ordinal makes BYDAY follow the enum's declared order, whatever order
                // the set yields. For example, a set holding a later day before an earlier one
                // still lists the earlier one first.
                weekDaySet.sortedBy { it.ordinal }.joinToString(",") { it.rruleCode }
            }
            val rrule = "FREQ=WEEKLY;BYDAY=$byDay"

            val eventId = contentResolver.insert(
                CalendarContract.Events.CONTENT_URI,
                ContentValues().apply {
                    put(CalendarContract.Events.CALENDAR_ID, calendarId)
                    put(CalendarContract.Events.TITLE, title)
                    put(CalendarContract.Events.DESCRIPTION, description)
                    put(CalendarContract.Events.EVENT_LOCATION, stationName)
                    put(CalendarContract.Events.DTSTART, startAt)
                    put(CalendarContract.Events.DTEND, endAt)
                    put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                    put(CalendarContract.Events.HAS_ALARM, 1)
                    put(CalendarContract.Events.RRULE, rrule)
                },
            )?.let(ContentUris::parseId)
                ?: error("写入日历事件失败")

            contentResolver.insert(
                CalendarContract.Reminders.CONTENT_URI,
                ContentValues().apply {
                    put(CalendarContract.Reminders.EVENT_ID, eventId)
                    // Zero minutes makes the alert fire right at the event's start time.
                    put(CalendarContract.Reminders.MINUTES, 0)
                    put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
                },
            )
            Result.success(eventId)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    private companion object {
        /**
         * This is the event length of five minutes, used only to set DTEND after the computed
         * start.
         */
        private const val EVENT_DURATION_MILLIS = 5 * 60 * 1000L
    }
}
