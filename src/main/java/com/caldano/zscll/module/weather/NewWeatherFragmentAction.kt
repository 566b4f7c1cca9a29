/*
 * A function object that runs one weather-screen behaviour, chosen by the integer code fixed at
 * construction: refresh, build the ViewModel, open city selection, warn about location permission,
 * start a one-shot AMap location, or load a default city. Callers keep an instance and invoke it
 * with no arguments. Code 1 returns the fragment's NewWeatherViewModel, code 4 returns null when
 * there is no provider, and every other outcome is Unit. Code 4 lazily creates the AMap client on
 * the fragment's locationProvider and reuses it on later calls.
 */
package com.caldano.zscll.module.weather

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.util.getOwnerContext
import com.caldano.zscll.module.home.LocationResultListener
import com.caldano.zscll.module.home.ToastUtil

/**
 * Callback shared by [NewWeatherFragment]; [action] selects which behaviour runs when invoked.
 */
class NewWeatherFragmentAction(
    val fragment: NewWeatherFragment,
    val action: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (action) {
        // 刷新：有有效城市时加载该城市天气，否则重新定位
        0 -> {
            // A refresh while a load is running does nothing; a null loading value counts as not
            // loading.
            if (fragment.viewModel.isLoading.value != true) {
                val current = (fragment.viewModel.locationText.value ?: "").trim()
                // The placeholders "定位中" and "--" count as no city, so a label of "--" triggers a
                // permission request instead of a lookup.
                val city = if (current.isNotBlank() && current != "定位中" && current != "--") current else null
                if (city != null && city.isNotBlank()) {
                    fragment.viewModel.loadWeatherForCity(city)
                } else {
                    fragment.requestLocationPermission()
                }
            }
            Unit
        }
        // 创建 ViewModel
        1 -> {
            val application = fragment.requireActivity().application
            val factory = ViewModelProvider.AndroidViewModelFactory(application)
            // Because the provider is scoped to the fragment, repeated calls return the same
            // ViewModel instance.
            ViewModelProvider(fragment, factory).get(NewWeatherViewModel::class.java)
        }
        // 打开城市选择页
        2 -> {
            val launcher = fragment.citySelectLauncher
            val intent = Intent(getOwnerContext(fragment), FragmentAttachActivity::class.java)
            val bundle = Bundle()
            // The host activity receives the fragment class name under "fragmentClass", and the
            // chosen city comes back through citySelectLauncher.
            bundle.putSerializable("fragmentClass", "com.caldano.zscll.module.home.HomeCitySelectFragment")
            intent.putExtras(bundle)
            launcher.launch(intent)
            Unit
        }
        3 -> {
            ToastUtil.show(fragment, "请先授予定位权限")
            Unit
        }
        // 发起一次高德定位
        4 -> fragment.locationProvider?.let { provider ->
            val onResult = NewWeatherLocationCallback(fragment, 0)
            val context = provider.context
            try {
                // The privacy calls run before any client is constructed.
                AMapLocationClient.updatePrivacyShow(context, true, true)
                AMapLocationClient.updatePrivacyAgree(context, true)
                if (provider.client == null) {
                    provider.client = AMapLocationClient(context.applicationContext)
                }
                val option = AMapLocationClientOption()
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                // Asks for a single fix, with addresses, cached results allowed, mock locations
                // refused and a 10000 ms network timeout.
                option.setOnceLocation(true)
                option.setNeedAddress(true)
                option.setLocationCacheEnable(true)
                option.setMockEnable(false)
                option.setHttpTimeOut(10000L)
                provider.client?.setLocationOption(option)
                provider.client?.setLocationListener(LocationResultListener(onResult, provider, 1))
                provider.client?.startLocation()
            } catch (e: Exception) {
                // Any setup exception reaches the same callback as a failure, and the provider is
                // released so a later call can build a new client.
                onResult(Result.failure(e))
                provider.release()
            }
            Unit
        }
        // 未授权定位时展示默认城市
        else -> {
            // Any action code other than 0 to 4 lands here.
            ToastUtil.show(fragment, "未授权定位，已展示默认城市天气")
            fragment.viewModel.loadWeatherForCity("北京")
            Unit
        }
    }
}
