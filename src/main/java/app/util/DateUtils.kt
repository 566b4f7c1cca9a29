package app.util

import android.widget.ImageView
import app.data.WeatherIconMap
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

object DateUtils {
    /**
     * 返回相对日期标签：
     * - 今天 / 昨天 / 明天
     * - 周一 / 周二 ... 周日
     */
    fun describeRelativeDay(date: LocalDate): String {
        // Uses the system default time zone.
        val today = LocalDate.now()
        return when {
            date.isEqual(today) -> "今天"
            // 昨天
            date.isEqual(PathDateUtils.previousDay(today)) -> "昨天"
            // 明天
            date.isEqual(PathDateUtils.nextDay(today)) -> "明天"
            else -> {
                // Any date beyond yesterday or tomorrow gets only a weekday name, however far away
                // it is.
                val weekDayNames = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
                val dayOfWeekValue = date.dayOfWeek.value
                // ISO values run from 1 for Monday to 7 for Sunday, hence the minus one.
                weekDayNames[dayOfWeekValue - 1]
            }
        }
    }

    /**
     * 根据 yyyy-MM-dd 字符串生成相对日期标签，解析失败时返回 null
     */
    fun describeDateString(dateText: String): String? {
        return try {
            // Needs two-digit month and day, so a month without a leading zero fails and yields
            // null.
            val date = LocalDate.parse(
                dateText,
                DateTimeFormatter.ofPattern("yyyy-MM-dd")
            )
            describeRelativeDay(date)
        } catch (e: DateTimeParseException) {
            null
        }
    }

    /**
     * Binding adapter: the icon of the weather condition (WeatherIconMap); a condition it does not
     * list shows no icon.
     */
    @JvmStatic
    fun setWeatherIcon(view: ImageView, weather: String?) {
        val icon = WeatherIconMap.weatherIcons[weather] as Int?
        if (icon != null) view.setImageResource(icon) else view.setImageDrawable(null)
    }
}
