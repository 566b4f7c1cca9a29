/*
 * Turns async results into LiveData and adapter updates for the line detail screen, with kind
 * picking the branch. Kind 0 builds the station map, and kind 1 reloads a saved line off the main
 * thread. Kind 2 turns bus positions into realTimeData, and any other kind pushes a BusRealTime
 * list into the real-time RecyclerView adapter. Kind 2 reads lineMapData, so it needs the kind 0
 * output first.
 */
package com.caldano.zscll.module.bus

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.garvevia.base.base.BaseAdapter
import com.caldano.zscll.data.bean.BusRealTime
import com.caldano.zscll.data.bean.BusRes
import com.caldano.zscll.data.bean.LineMap
import com.caldano.zscll.data.db.entity.CollectLine
import com.caldano.zscll.data.net.BusDataResult
import com.caldano.zscll.databinding.FragmentLineDetailBinding
import kotlin.math.absoluteValue
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LineDetailResultHandler(val fragment: LineDetailFragment,val kind:Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when(kind){
            0->{
                val result = p1 as BusDataResult?
                fragment.viewModel.loading.value = true
                // Stations come from the view model's busDataResult, not from p1; with no stations
                // the map becomes an empty list.
                fragment.viewModel.lineMapData.value = fragment.viewModel.busDataResult.value?.returl_list?.stations?.mapIndexed { index, station ->
                    val isLineName = station.bus_staname?.let { fragment.viewModel.stationName?.contains(it) } == true
                    LineMap(
                        type = when (index) {
                            // A station matching stationName gets type 2 wherever it sits;
                            // otherwise the first is 0, the last is 1 and those in between are -1,
                            // so with five stations index 4 is 1.
                            0 -> {if (isLineName) 2 else 0}
                            (fragment.viewModel.busDataResult.value?.returl_list?.stations?.size ?: 1) - 1 -> {if (isLineName) 2 else 1}
                            else -> {if (isLineName) 2 else -1}
                        },
                        bus_staname = station.bus_staname
                    )
                } ?: listOf()
            }
            1->{
                val data = p1 as CollectLine?
                if(data!=null){
                    fragment.lifecycleScope.launch {
                        // LineQueryAction runs on the IO dispatcher, and postValue hands its
                        // result to collectResult.
                        val result = withContext(Dispatchers.IO) {
                            LineQueryAction(fragment.viewModel, data.num, data.first, data.last)()
                        }
                        fragment.viewModel.collectResult.postValue(result)
                    }
                }
            }
            2->{
                val result = p1 as List<BusRes>?
                if(!result.isNullOrEmpty()){
                    fragment.viewModel.viewModelScope.launch {
                        delay(1000)
                        // 构建新数据
                        val newList = mutableListOf<BusRealTime>()

// 记录最后一个类型为 2（与当前站名匹配）的站点索引
                        var lastCurrentIndex = fragment.viewModel.lineMapData.value?.indexOfLast { it.type == 2 }?:0
                        result.forEach{
                            if(it.dis_stat!!.absoluteValue!=0&&it.dis_stat.absoluteValue!=1){
                                // An absolute dis_stat of 2 or more marks the station at that
                                // value minus 2, so 3 sets index 1; the value must stay inside
                                // lineMapData, or get throws.
                                fragment.viewModel.lineMapData.value?.get(it.dis_stat.absoluteValue-1-1)?.busStatus?.value = true
                            }
                            // With lastCurrentIndex 5 and dis_stat -3, status is 6 - 3 = 3; buses
                            // with a negative status are dropped below.
                            val status = (lastCurrentIndex+1)-it.dis_stat!!.absoluteValue
                            // Adds one random value from 2 to 4 per stop, so a status of 3 gives a
                            // total from 6 to 12.
                            val totalTime = (0 until status.absoluteValue).sumOf { Random.nextInt(2, 5) }
                            if(status>=0){
                                // 按距离阈值选择格式（距离固定为 0）
                                val formats = listOf("", "", "")
                                val thresholds = listOf(1000.0, 1e6)
                                val distance = 0.0
                                // distance is always 0.0, which is below 1000, so the index is 0
                                // and the first branch runs.
                                val distanceFormat = when (thresholds.indexOfFirst { distance < it }) {
                                    0 -> String.format(formats[0], 0.0f)
                                    1 -> String.format(formats[1], distance / 1000.0)
                                    else -> String.format(formats[2], distance / 1e6)
                                }
                                newList.add(BusRealTime(it.lating,it.longing,distanceFormat, status, totalTime.toString()))
                            }
                        }
                        fragment.viewModel.realTimeData.value = newList
                    }
                }
            }
            else->{
                val data = p1 as List<BusRealTime>
                // An empty list leaves the adapter's current items in place.
                if(data.isNotEmpty()){
                    ((fragment.binding as FragmentLineDetailBinding).realTimeRecyclerView.adapter
                            as BaseAdapter<BusRealTime>).submitList(data)
                }
            }
        }
    }
}
