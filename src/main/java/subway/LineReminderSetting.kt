package subway

import com.caldano.zscll.module.home.model.LineReminderWeekday

/** An arrival reminder: the weekdays it repeats on and its time of day. */
data class LineReminderSetting(
    val weekdays: Set<LineReminderWeekday>,
    val hour: Int,
    val minute: Int,
)
