package com.caldano.zscll.data.bean

import androidx.lifecycle.MutableLiveData

/**
 * @description 公交站点及线路信息
 */
data class BusMap(
    var stationName: String,
    var longitude: Double = 0.0,
    var latitude: Double = 0.0,
    var busLineBean: String,
    var busLineList: MutableLiveData<List<BusLine>> = MutableLiveData()
) {
    // 是否打开标志
    val openStatus = MutableLiveData(false)

    // 是否选择标志
    val selectStatus = MutableLiveData(false)
}
