/*
 * Holds the chosen city, the subway line list and the map image URL in LiveData backed by
 * SavedStateHandle, and fills the list and image with one suspend call to the API service. On any
 * exception it shows a toast and resets the list to empty and the image to null.
 */
package com.caldano.zscll.module.subway

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.caldano.zscll.data.bean.SubwayBean
import com.caldano.zscll.data.bean.SubwayResult
import com.caldano.zscll.data.net.ApiService
import com.caldano.zscll.data.net.RetrofitClient
import com.caldano.zscll.module.home.ToastUtil

/**
 * 地铁接口数据 ViewModel
 */
class SubwayViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * city defaults to 北京 when nothing is saved, and loadSubwayList needs it to be non-null.
     */
    val city: MutableLiveData<String> = savedStateHandle.getLiveData("city", "北京")
    val list: MutableLiveData<List<SubwayBean>> = savedStateHandle.getLiveData("list")
    val imageUrl: MutableLiveData<String?> = savedStateHandle.getLiveData("imageUrl")

    val apiService: ApiService = RetrofitClient.createService(ApiService::class.java, "http://api.yujn.cn/api/")

    suspend fun loadSubwayList() {
        try {
            apiService.getSubwayList(city.value!!).apply {
                toString()
                list.value = data
                imageUrl.value = img
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showToast(com.garvevia.base.base.BaseApp.application, "地铁接口请求失败")
            list.value = emptyList()
            imageUrl.value = null
        }
    }

}
