package com.caldano.zscll.module.home

import android.provider.CalendarContract.Events
import com.caldano.zscll.data.db.entity.CollectLine
import com.caldano.zscll.module.home.model.LineReminderWeekday
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import subway.LineReminderSetting
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class LineReminderRuleTest {
    @Test
    fun aSecondSaveReplacesTheLinesWeeklyEvent() {
        Robolectric.setupContentProvider(FakeCalendarProvider::class.java, "com.android.calendar")
        val app = RuntimeEnvironment.getApplication()
        val helper = LineReminderCalendarHelper(app)
        val line = CollectLine("71路", "人民广场", "静安寺", "人民广场", "人民广场", "静安寺", "71路", "71路", "71", "", "310000")
        runBlocking {
            helper.scheduleReminder(line, LineReminderSetting(setOf(LineReminderWeekday.FRIDAY, LineReminderWeekday.MONDAY), 7, 45)).getOrThrow()
            helper.scheduleReminder(line, LineReminderSetting(setOf(LineReminderWeekday.WEDNESDAY), 8, 0)).getOrThrow()
        }
        app.contentResolver.query(Events.CONTENT_URI, arrayOf(Events.TITLE, Events.RRULE, Events.DTSTART, Events.DESCRIPTION), null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("71路 到站提醒", it.getString(0))
            assertEquals("FREQ=WEEKLY;BYDAY=WE", it.getString(1))
            val start = Calendar.getInstance().apply { timeInMillis = it.getLong(2) }
            assertEquals(listOf(Calendar.WEDNESDAY, 8, 0), listOf(start[Calendar.DAY_OF_WEEK], start[Calendar.HOUR_OF_DAY], start[Calendar.MINUTE]))
            assertEquals("android_bus_line_reminder_key=" + LineReminderStore.reminderKey(line), it.getString(3))
        }
    }
}
