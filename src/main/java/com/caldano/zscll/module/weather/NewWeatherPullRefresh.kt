/*
 * Compose UI for the weather tab's pull-to-refresh area: a scrollable column with the four-day row
 * and then two metric cards for wind and humidity. WeatherPullRefreshContent turns the ViewModel's
 * LiveData into Compose state and passes plain values to NewWeatherPullRefreshContent, so the
 * inner layout recomposes whenever any of them changes. A pull invokes the given
 * NewWeatherFragmentAction, and the indicator stays visible while the loading flag is true.
 */
package com.caldano.zscll.module.weather

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.caldano.zscll.R

/**
 * Stateless: it shows only what it is given, and refreshing is entirely up to the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewWeatherPullRefreshContent(
    weatherDays: List<NewWeatherDayUi>,
    windScaleText: String,
    windDirectionText: String,
    humidityValueText: String,
    humidityDescText: String,
    isRefreshing: Boolean,
    onRefresh: NewWeatherFragmentAction,
    modifier: Modifier = Modifier,
) {
    // 下拉刷新状态
    val pullToRefreshState = rememberPullToRefreshState()

    // 下拉刷新
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = { onRefresh() },
        modifier = Modifier.fillMaxSize(),
        state = pullToRefreshState
    ) {
        // 内容滚动
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),//加上这里，才能上下滑动
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The content scrolls as a whole: the forecast row comes first, then a 16 dp gap, then
            // the metric cards.
            FourDayWeatherRow(weatherDays)
            Spacer(Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Both cards have a weight of 1f, so they split the row width equally after the 10
                // dp gap.
                WeatherMetricCard(
                    modifier = Modifier.weight(1f),
                    iconRes = R.drawable.bodytemp,
                    title = "风级",
                    value = windScaleText,
                    desc = "风向：$windDirectionText"
                )
                WeatherMetricCard(
                    modifier = Modifier.weight(1f),
                    iconRes = R.drawable.raylevel,
                    title = "湿度",
                    value = humidityValueText,
                    desc = humidityDescText
                )
            }
            Spacer(Modifier.height(12.dp))
        }
    }
}

/**
 * The weather tab's pull-refresh content, fed by [viewModel]'s LiveData: the four days, wind
 * scale and direction, humidity and its description, and the loading state as the refresh state.
 */
@Composable
fun WeatherPullRefreshContent(viewModel: NewWeatherViewModel, onRefresh: NewWeatherFragmentAction) {
    // Until each LiveData emits, the screen shows an empty forecast list, "--" for every metric
    // and no refresh indicator.
    val days = viewModel.forecastDays.observeAsState(ArrayList())
    // Each value reads the LiveData named on its own line: wind scale from airQualityText, wind
    // direction from uvText, humidity from windText and its description from sunriseText.
    val windScale = viewModel.airQualityText.observeAsState("--")
    val windDirection = viewModel.uvText.observeAsState("--")
    val humidityValue = viewModel.windText.observeAsState("--")
    val humidityDesc = viewModel.sunriseText.observeAsState("--")
    val isLoading = viewModel.isLoading.observeAsState(false)
    MaterialTheme {
        // The arguments are passed by position, so their order must match the parameter list of
        // NewWeatherPullRefreshContent.
        NewWeatherPullRefreshContent(
            days.value,
            windScale.value,
            windDirection.value,
            humidityValue.value,
            humidityDesc.value,
            isLoading.value,
            onRefresh,
        )
    }
}
