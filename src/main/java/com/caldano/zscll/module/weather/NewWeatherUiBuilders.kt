/*
 * Maps AMap weather responses to the weather page's UI models: forecast rows for the list and the
 * current-conditions card. Both read only the first forecast and the first live entry. Absent
 * fields become "--" in the texts.
 */
package com.caldano.zscll.module.weather

import com.caldano.zscll.data.bean.AmapWeatherResponse
import app.data.WeatherIconMap
import com.caldano.zscll.R

/**
 * The forecast rows of AMap's `forecasts[0].casts` (at most four): 今天 then weekdays, "M月d日",
 * and the day's weather, "X转Y" when the night differs.
 */
internal fun buildForecastDaysFromResponse(response: AmapWeatherResponse): ArrayList<NewWeatherDayUi> {
    // These are indexed by AMap's week number minus one, so "1" gives 周一 and "7" gives 周日; a
    // number outside 1 to 7, or a week value that is not a number, gives "--".
    val weeks = arrayOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
    val out = ArrayList<NewWeatherDayUi>()
    // A missing forecast or cast list gives an empty result, and only the first four casts are
    // used.
    response.forecasts?.firstOrNull()?.casts.orEmpty().take(4).forEachIndexed { i, cast ->
        val date = cast.date.orEmpty().split("-")
        val day = cast.dayweather.orEmpty()
        val night = cast.nightweather.orEmpty()
        out.add(
            NewWeatherDayUi(
                weekText = if (i == 0) "今天" else cast.week?.toIntOrNull()?.let { weeks.getOrNull(it - 1) } ?: "--",
                dateText = if (date.size == 3) "${date[1].toInt()}月${date[2].toInt()}日" else "--",
                weatherText = if (night.isBlank() || night == day) day else "${day}转$night"
            )
        )
    }
    return out
}

/**
 * Current conditions from AMap's `lives[0]`, with today's high and low from the forecast when it
 * came; null without a live entry.
 */
internal fun buildRealtimeWeather(
    realtime: AmapWeatherResponse,
    forecast: AmapWeatherResponse?,
    city: String
): NewWeatherNowUi? {
    // Without a live entry there are no current conditions to show, so the caller gets null.
    val live = realtime.lives?.firstOrNull() ?: return null
    // Today's high and low come from the first cast of the forecast; with no forecast both show
    // "--".
    val today = forecast?.forecasts?.firstOrNull()?.casts?.firstOrNull()
    // Humidity is parsed once and feeds both humidity texts and the description; a value that is
    // not a number counts as unknown.
    val humidity = live.humidity?.toIntOrNull()
    val weather = live.weather ?: "--"
    // A weather text with no entry in the icon map falls back to the overcast icon.
    return NewWeatherNowUi(
        cityName = city,
        weatherText = weather,
        nowTempText = "${live.temperature ?: "--"}°",
        todayMaxTemp = today?.daytemp?.let { "$it°" } ?: "--",
        todayMinTemp = today?.nighttemp?.let { "$it°" } ?: "--",
        humidityText = "${humidity ?: "--"}%",
        windScaleText = "${live.windpower ?: "--"}级",
        windDirectionText = live.winddirection ?: "--",
        humidityValueText = "${humidity ?: "--"}%",
        humidityDescText = when {
            // The bands are: below 40 is 干燥, 40 through 70 is 舒适, and above 70 is 潮湿; for example,
            // 40 gives 舒适 and 71 gives 潮湿.
            humidity == null -> "--"
            humidity < 40 -> "干燥"
            humidity <= 70 -> "舒适"
            else -> "潮湿"
        },
        weatherIconRes = WeatherIconMap.weatherIcons[weather] as Int? ?: R.drawable.weather_overcast,
    )
}
