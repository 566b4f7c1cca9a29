/*
 * Refreshes the outdoor screen: resets paging, reloads attractions, then fetches weather for the
 * current city in the background and posts the result or null.
 */
package com.caldano.zscll.module.out

import androidx.lifecycle.viewModelScope
import com.caldano.zscll.module.home.HomeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OutLoadLambda(val fragment: OutFragment) {

    suspend operator fun invoke() {

        fragment.viewModel.apply {
            // pageNumber is set to 0 before loadAttractions is called.
            pageNumber.value = 0
            loadAttractions()
            // Launched without joining, so invoke returns before the weather arrives; the body
            // runs on IO, hence postValue.
            viewModelScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    try {
                        // A null city falls back to a fixed default city name.
                        val cityName = city.value ?: "北京"
                        val mTempData = kitApiService.getWeather(cityName).data
                        if (mTempData != null) {
                            // Strips the degree sign, so a temp of 25° becomes 25.
                            mTempData.temp = mTempData.temp.replace("°", "")
                            resultLiveData.postValue(mTempData)
                            loading.postValue(true)
                        } else {
                            HomeUtils.showToast(app, "没有查询到天气")
                            resultLiveData.postValue(null)
                            loading.postValue(false)
                        }
                    } catch (e: Exception) {
                        // Any exception, such as a failed request, is handled the same way as an
                        // empty response.
                        HomeUtils.showToast(app, "没有查询到天气")
                        resultLiveData.postValue(null)
                        loading.postValue(false)
                    }

                }
            }
        }



    }
}
