/*
 * Wraps the private line_reminder preferences, whose boolean entries mark the lines that have a
 * reminder.
 */
package com.caldano.zscll.module.home

import android.content.Context
import com.caldano.zscll.data.db.entity.CollectLine

/** Which followed lines have an arrival reminder in the system calendar. */
class LineReminderStore(context: Context) {
    val prefs = context.getSharedPreferences("line_reminder", Context.MODE_PRIVATE)

    companion object {
        // Lines that share number, first stop and last stop share one key, and so one flag.
        @JvmStatic
        fun reminderKey(line: CollectLine) = "reminder_${line.num}_${line.first}_${line.last}"
    }
}
