/*
 * Holds the weather screen's state: the selected city, which starts at a fixed default, and the
 * list of day forecasts.
 */
package com.caldano.zscll.module.out

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.caldano.zscll.data.bean.DayWeather
import com.caldano.zscll.data.net.ApiService
import com.caldano.zscll.data.net.RetrofitClient

class WeatherViewModel(val app: Application) : AndroidViewModel(app) {
    /**
     * Each view model instance gets its own ApiService, built through RetrofitClient with this
     * base URL.
     */
    val apiService: ApiService = RetrofitClient.createService(ApiService::class.java, "https://apis.kit9.cn/api/")

    /**
     * This default applies only until WeatherFragment overwrites it from the intent.
     */
    val city = MutableLiveData("北京")
    val weather = MutableLiveData<List<DayWeather>>()
}
