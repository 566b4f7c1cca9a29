package com.caldano.zscll.module.bus

import android.app.AlarmManager
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.db.impl.CityPunchDao
import com.caldano.zscll.data.bean.BusLine
import com.caldano.zscll.data.bean.BusPosition
import com.caldano.zscll.data.bean.BusRes
import com.caldano.zscll.data.bean.Data
import com.caldano.zscll.data.bean.Lineinfo
import com.caldano.zscll.data.bean.Station
import com.caldano.zscll.data.net.ApiService
import com.caldano.zscll.data.net.BusDataResult
import com.caldano.zscll.data.net.RetrofitClient

class LineDetailViewModel(
    app: Application,
    private val dao: CityPunchDao
) : AndroidViewModel(app) {

    private val apiService: ApiService = RetrofitClient.createService(ApiService::class.java, "https://api.yujn.cn/api/")

    val stationsLiveData = MutableLiveData<List<Station>>()
    val busPositionLiveData = MutableLiveData<BusPosition?>()
    val loadingLiveData = MutableLiveData(false)
    val errorLiveData = MutableLiveData(false)
    val emptyLiveData = MutableLiveData(false)
    var lineName: String = ""
    var stationName: String = ""

    val detailLiveData: MutableLiveData<List<BusDataResult>> = MutableLiveData()
    val resultLiveData: MutableLiveData<List<BusRes>> = MutableLiveData()
    val dataLiveData: MutableLiveData<Data> = MutableLiveData()
    val failureLiveData: MutableLiveData<BusDataResult> = MutableLiveData()
    val alarmLiveData: MutableLiveData<AlarmManager> = MutableLiveData()
    val timeLiveData: MutableLiveData<Int> = MutableLiveData()
    val refreshLiveData = MutableLiveData(false)
    lateinit var busLineBean: BusLine

    fun cleanLineName(lineName: String): String {
        return lineName.trim().replace("", "(").replace("", ")").replace("", "").replace("", "").removeSuffix("").removeSuffix("").trim()
    }

    fun cleanStationName(stationName: String): String {
        return stationName.trim().replace("", "(").substringBefore("(").replace(" ", "").removeSuffix("")
    }

    fun buildBusDataResult(dataList: ArrayList<Data>): BusDataResult {
        val resList = dataList.map { d ->
            val timeStr = d.surplus
            // 将 surplus 文本转换为整数
            val timeInt = if (timeStr.isNullOrBlank()) {
                null
            } else if (timeStr.startsWith("")) {
                0
            } else {
                Regex("").find(timeStr)?.groupValues?.getOrNull(1)?.toIntOrNull()
            }
            BusRes(null, null, null, timeInt)
        }
        return BusDataResult(null, BusPosition(
            Lineinfo(
                busLineBean.bus_staname,
                null,
                null,
                busLineBean.bus_stastan,
                dataList.firstOrNull()?.endSn ?: busLineBean.bus_endstan,
                dataList.firstOrNull()?.price,
                null
            ),
            emptyList<Station>(),
            resList
        ), "200")
    }
}
