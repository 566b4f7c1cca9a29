package com.caldano.zscll.module.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.garvevia.base.base.BindCallback
import com.garvevia.base.base.OnItemClickListener
import com.caldano.zscll.module.weather.NewWeatherFragmentAction
import com.caldano.zscll.module.weather.NewWeatherPullRefreshContent

/** Compose content of the home page, refreshing state read from [isRefreshing]. */
fun homePullRefreshContent(
    onRefresh: () -> Unit,
    fragment: HomeFragment,
    viewModel: HomeViewModel,
    followItemClickListener: OnItemClickListener,
    nearbyItemClickListener: OnItemClickListener,
    onContentBound: BindCallback,
    isRefreshing: State<Boolean>,
): @Composable () -> Unit = {
    HomePullRefreshContent(
        isRefreshing.value,
        onRefresh,
        fragment,
        viewModel,
        followItemClickListener,
        nearbyItemClickListener,
        { binding -> onContentBound(binding) },
    )
}

/** Compose content of the weather page; missing texts are shown as empty strings. */
@Suppress("UNCHECKED_CAST")
fun weatherPullRefreshContent(
    action: NewWeatherFragmentAction,
    items: State<List<*>>,
    title: State<String?>,
    wx: State<String?>,
    temp: State<String?>,
    weather: State<String?>,
    isDay: State<Boolean?>,
): @Composable () -> Unit = {
    NewWeatherPullRefreshContent(
        items.value as List<Nothing>,
        title.value ?: "",
        wx.value ?: "",
        temp.value ?: "",
        weather.value ?: "",
        isDay.value == true,
        action,
    )
}
