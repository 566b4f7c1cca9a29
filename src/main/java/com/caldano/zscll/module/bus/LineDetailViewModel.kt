/*
 * Holds the state of one line's detail page as LiveData fields, plus plain fields for the line,
 * stop and city. initData and insertCollectLine each hand their work to an action object built
 * with this ViewModel. buildBusDataResult joins the realtime records at the boarding stop with the
 * AMap line item into a BusDataResult. It derives each bus's position on the station strip from
 * its "N站" text.
 */
package com.caldano.zscll.module.bus

import android.app.AlarmManager
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.db.impl.CityPunchDao
import com.caldano.zscll.data.bean.BusLine
import com.caldano.zscll.data.bean.BusLineCollect
import com.caldano.zscll.data.bean.BusRealTime
import com.caldano.zscll.data.bean.BusPosition
import com.caldano.zscll.data.bean.BusRes
import com.caldano.zscll.data.bean.Data
import com.caldano.zscll.data.bean.LineMap
import com.caldano.zscll.data.bean.Lineinfo
import com.caldano.zscll.data.bean.Station
import com.caldano.zscll.data.db.entity.CollectLine
import com.caldano.zscll.data.net.ApiService
import com.caldano.zscll.data.net.BusDataResult
import com.caldano.zscll.data.net.RetrofitClient
import com.amap.api.services.busline.BusLineItem
import java.text.SimpleDateFormat
import java.util.Locale

class LineDetailViewModel(
    app: Application,
    val dao: CityPunchDao
) : AndroidViewModel(app) {

    /**
     * Each ViewModel instance builds its own service at construction.
     */
    val apiService: ApiService = RetrofitClient.createService(ApiService::class.java, "https://api.yujn.cn/api/")

    val stations = MutableLiveData<List<Station>>()
    val busPositionLiveData = MutableLiveData<BusPosition?>()
    /**
     * The loading, error and empty flags start false, so observers see a defined state before any
     * load.
     */
    val loading = MutableLiveData(false)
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
    /**
     * Must be assigned before buildBusDataResult runs, since that method reads bus_staname,
     * bus_stastan and bus_endstan from it. Reading it unassigned throws.
     */
    lateinit var busLine: BusLine
    var cityCode: String = ""

    // The line as followed (Room CollectLine) and whether it is followed now.
    val collectLine = MutableLiveData<CollectLine>()
    val collectList = MutableLiveData<List<BusLineCollect>>()
    val collectResult = MutableLiveData<List<CollectLine>>()
    val collectStatus = MutableLiveData(false)
    val commutationStatus = MutableLiveData(false)
    val openStatus = MutableLiveData(false)
    val slideStatus = MutableLiveData(false)

    val busDataResult = MutableLiveData<BusDataResult>()
    val lineInfo = MutableLiveData<Lineinfo>()
    val buses = MutableLiveData<List<BusRes>>()
    // The station strip and the buses approaching the boarding stop.
    val lineMapData = MutableLiveData<List<LineMap>>()
    val realTimeData = MutableLiveData<List<BusRealTime>>()
    val lineArrive = MutableLiveData<Pair<List<BusRealTime>, String>>()
    val lineArriveReversed = MutableLiveData<Pair<List<BusRealTime>, String>>()

    /**
     * Both calls construct the action with this ViewModel and invoke it at once, suspending until
     * it returns.
     */
    suspend fun initData() = LineDetailLoadAction(this)()

    suspend fun insertCollectLine(item: CollectLine) = CollectLineInsertAction(this, item)()

    fun cleanLineName(lineName: String): String {
        // The replacements run in order, and each removeSuffix strips at most one suffix, 方向
        // before 站. For example, "开往 火车站 方向" becomes "火车站方向", then "火车站", then "火车".
        return lineName.trim().replace("（", "(").replace("）", ")").replace("开往", "").replace(" ", "").removeSuffix("方向").removeSuffix("站").trim()
    }

    fun cleanStationName(stationName: String): String {
        // Only the full-width opening bracket is normalized, then everything from the first "(" is
        // cut. For example, "人民路（东）" gives "人民路" and then "人民"; a name without a bracket is kept
        // whole.
        return stationName.trim().replace("（", "(").substringBefore("(").replace(" ", "").removeSuffix("路")
    }

    /**
     * The line's live state from the realtime records at the boarding stop and the line as the
     * AMap line search gives it (its stops in the travel direction and its first and last bus).
     */
    fun buildBusDataResult(dataList: ArrayList<Data>, line: BusLineItem?): BusDataResult {
        val stations = line?.busStations.orEmpty().map {
            // Coordinates are written as "longitude,latitude"; a null line gives an empty strip.
            Station(it.busStationName, null, "${it.latLonPoint.longitude},${it.latLonPoint.latitude}")
        }
        // The boarding stop's place on the strip, counted from 1 (0 when it is not on it).
        val boarding = stations.indexOfLast { it.bus_staname?.let { name -> stationName.contains(name) } == true } + 1
        val resList = dataList.mapNotNull { d ->
            val timeStr = d.surplus
            // 将 surplus 文本转换为整数
            val timeInt = if (timeStr.isNullOrBlank()) {
                null
            } else if (timeStr.startsWith("即将")) {
                // Text starting with 即将 counts as zero stops to go, placing the bus at the
                // boarding stop itself.
                0
            } else {
                Regex("(\\d+)站").find(timeStr)?.groupValues?.getOrNull(1)?.toIntOrNull()
            }
            // dis_stat is the stop the bus is at: the boarding stop's place less the stops to go.
            timeInt?.let { BusRes(null, null, null, boarding - it) }?.takeIf { it.dis_stat!! > 0 }
        }
        val clock = SimpleDateFormat("HH:mm", Locale.CHINA)
        return BusDataResult(null, BusPosition(
            Lineinfo(
                busLine.bus_staname,
                line?.firstBusTime?.let { clock.format(it) },
                line?.lastBusTime?.let { clock.format(it) },
                busLine.bus_stastan,
                dataList.firstOrNull()?.endSn ?: busLine.bus_endstan,
                dataList.firstOrNull()?.price,
                null
            ),
            stations,
            resList
        ), "200")
    }
}
