/*
 * Keeps every text on the weather page as LiveData with placeholder values, and turns a city name
 * into a query for a weather refresh. loadWeatherForCity normalizes the name, asks
 * AmapCityCodeResolver for an adCode, falls back to 北京/110000 when that fails, shows the chosen
 * city and launches refreshWeather in viewModelScope. Each load takes a new requestId, and
 * isCurrentRequest compares against it, so the results of older loads can be recognized as stale.
 * The companion helpers write either placeholder or loaded values into the same LiveData fields.
 * Their setValue calls must run on the main thread.
 */
package com.caldano.zscll.module.weather

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.caldano.zscll.R
import com.caldano.zscll.module.home.AmapCityCodeResolver
import kotlinx.coroutines.launch
import java.util.Calendar

class NewWeatherViewModel(app: Application) : AndroidViewModel(app) {
    internal val weatherRepository = WeatherRepository()
    /**
     * Incremented once per load; only the id equal to this value counts as current.
     */
    private var requestId = 0L
    /**
     * Uses the application context, which lives at least as long as this view model.
     */
    private val cityCodeResolver = AmapCityCodeResolver(app.applicationContext)

    /**
     * Stays 定位中 until the first load sets a city name.
     */
    val locationText = MutableLiveData("定位中")
    val temperatureText = MutableLiveData("--°")
    val rangeText = MutableLiveData("最高-- 最低--")
    val humidityText = MutableLiveData("--")
    val weatherIcon = MutableLiveData(R.drawable.weather_sunny)
    val airQualityText = MutableLiveData("--级")
    val uvText = MutableLiveData("--")
    val windText = MutableLiveData("--")
    val sunriseText = MutableLiveData("--")
    /**
     * Computed once at construction, so the dates are those of the day the view model was created.
     */
    val forecastDays = MutableLiveData(buildForecastDays())

    val isLoading = MutableLiveData(false)

    val errorMessage = MutableLiveData<String?>(null)

    companion object {

        // Builds four rows starting today, labelling today 今天 and the next three days by weekday.
        internal fun buildForecastDays(): ArrayList<NewWeatherDayUi> {
            val calendar = Calendar.getInstance()
            val weeks = arrayOf(
                "周日",
                "周一",
                "周二",
                "周三",
                "周四",
                "周五",
                "周六"
            )
            val out = ArrayList<NewWeatherDayUi>()
            for (i in 0 until 4) {
                // Each row clones the unchanged base, so offset i is counted from today and does
                // not add up across iterations.
                val cal = calendar.clone() as Calendar
                cal.add(Calendar.DAY_OF_YEAR, i)
                val weekText = if (i == 0) "今天"
                else weeks[cal.get(Calendar.DAY_OF_WEEK) - 1]
                out.add(
                    NewWeatherDayUi(
                        weekText = weekText,
                        dateText = "${cal.get(Calendar.MONTH) + 1}月${cal.get(Calendar.DAY_OF_MONTH)}日",
                        weatherText = "--"
                    )
                )
            }
            return out
        }

        // Resets every value field except locationText, forecastDays, isLoading and errorMessage,
        // using today's forecast text.
        internal fun showPlaceholderWeather(
            viewModel: NewWeatherViewModel,
            cityName: String,
            forecast: List<NewWeatherDayUi>
        ) {
            // An empty forecast list shows "--".
            val todayWeather = forecast.firstOrNull()?.weatherText ?: "--"
            viewModel.temperatureText.value = "--°"
            viewModel.rangeText.value = "最高-- 最低--"
            viewModel.humidityText.value = "$cityName 湿度-- $todayWeather"
            viewModel.weatherIcon.value = R.drawable.weather_overcast
            viewModel.airQualityText.value = "--级"
            viewModel.uvText.value = "--"
            viewModel.windText.value = "--"
            viewModel.sunriseText.value = "--"
        }

        // Copies a loaded result into the same fields that showPlaceholderWeather resets.
        internal fun bindWeather(viewModel: NewWeatherViewModel, now: NewWeatherNowUi) {
            viewModel.temperatureText.value = now.nowTempText
            viewModel.rangeText.value = "最高${now.todayMaxTemp} 最低${now.todayMinTemp}"
            viewModel.humidityText.value = "${now.cityName} 湿度${now.humidityText} ${now.weatherText}"
            viewModel.weatherIcon.value = now.weatherIconRes
            viewModel.airQualityText.value = now.windScaleText
            viewModel.uvText.value = now.windDirectionText
            viewModel.windText.value = now.humidityValueText
            viewModel.sunriseText.value = now.humidityDescText
        }

        private fun normalizeCityName(cityName: String): String {
            val raw = cityName.trim()
            // Blank or whitespace-only input becomes 北京 before any suffix handling.
            if (raw.isBlank()) return "北京"
            // Each suffix is removed once, in order: " 香港特别行政区 " gives 香港, 上海市 gives 上海, and 锡林郭勒盟
            // gives 锡林郭勒.
            val normalized = raw
                .replace("特别行政区", "")
                .removeSuffix("市")
                .removeSuffix("地区")
                .removeSuffix("盟")
            // A name that was only a suffix, such as 市, empties out and also becomes 北京.
            return normalized.ifBlank { "北京" }
        }

        internal fun isCurrentRequest(viewModel: NewWeatherViewModel, currentRequestId: Long): Boolean {
            // Any later loadWeatherForCity call raises requestId, so an earlier id no longer
            // matches.
            return currentRequestId == viewModel.requestId
        }
    }

    fun setError(message: String?) {
        errorMessage.value = message
    }

    fun loadWeatherForCity(cityName: String) {
        val rawCity = normalizeCityName(cityName)
        val rawCode = ""
        val query = when {
            rawCode.matches(Regex("^\\d{6}$")) ->
                WeatherQuery(cityName = rawCity, adCode = rawCode, usedFallback = false)

            else -> {
                // Keys are tried in order, and the first non-null adCode from the resolver wins.
                val resolvedCode = buildList {
                    add(rawCode)
                    add(rawCity)
                }.firstNotNullOfOrNull { key ->
                    cityCodeResolver.resolveCity(key)?.adCode
                }
                // A null or blank code falls back to Beijing's code 110000 and marks the query as
                // a fallback.
                if (resolvedCode.isNullOrBlank()) {
                    WeatherQuery(cityName = "北京", adCode = "110000", usedFallback = true)
                } else {
                    WeatherQuery(cityName = rawCity, adCode = resolvedCode, usedFallback = false)
                }
            }
        }
        locationText.value = query.cityName
        // Input that already normalizes to 北京, such as an empty string or 北京市, falls back without
        // an error message.
        if (query.usedFallback && normalizeCityName(cityName) != "北京") {
            setError("城市编码解析失败，已切换为默认城市天气")
        }
        // Incremented before launch so the coroutine carries its own id; a second call makes the
        // first id stale.
        val currentRequestId = ++requestId
        // viewModelScope cancels the refresh when the view model is cleared.
        viewModelScope.launch {
            refreshWeather(currentRequestId, query.cityName, query.adCode)
        }
    }

}
