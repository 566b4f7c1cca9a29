/*
 * Routes a BusFragment LiveData value by the type chosen at construction: 0 refreshes the nearby
 * stations, 1 subscribes to each stop's line list and passes those lines, minus the ones marked
 * 车辆未发车, to queryBusLine, and any other type hands a searched line list to the line-details
 * ViewModel. Because the class is a (Any?) -> Unit, one class serves as the observer lambda for
 * all three streams. Each branch casts data to the shape its own stream carries.
 */
package com.caldano.zscll.module.bus

import androidx.lifecycle.MutableLiveData
import com.caldano.zscll.data.bean.BusLine
import com.caldano.zscll.data.bean.Data
import com.caldano.zscll.data.helper.AroundLocation
import com.caldano.zscll.module.home.showFragmentToast

/** BusFragment 中 LiveData 的回调，type 区分三种处理分支。 */
class BusFragmentCallback(
    private val fragment: BusFragment,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        with(fragment) {
            when (type) {
                0 -> {
                    // A null list is treated as empty, so the refresh still runs and clears the
                    // nearby stations.
                    nearbyLocations = data as List<AroundLocation>? ?: emptyList()
                    refreshNearbyStations()
                }
                1 -> {
                    val map = data as Map<AroundLocation, MutableLiveData<List<Data>>>?
                    map?.forEach { (location, liveData) ->
                        val stationToQuery = location.name.stripStationSuffix()
                        // 每个站点只订阅一次
                        if (stationNames.add(stationToQuery)) {
                            val oneData = liveData
                            // The observer is bound to viewLifecycleOwner, and every later update
                            // of that stop's list runs the query again.
                            oneData.observe(viewLifecycleOwner, { lines: List<Data>? ->
                                lines?.let {
                                    queryBusLine(stationToQuery, it.filter { line -> line.surplus != "车辆未发车" })
                                }
                            })
                        }
                    }
                }
                else -> {
                    // Unlike the other branches, this cast is to a non-null type, so a null value
                    // throws here.
                    val busLines = data as List<BusLine>
                    mLoadingView.b()
                    if (busLines.isEmpty()) {
                        showFragmentToast("暂时没有查询到，请再试一下吧!")
                    } else {
                        // The value is set before busTaskHolder starts observing, so that observer
                        // receives this list as soon as it becomes active.
                        getLineDetailsViewModel().busLinesLiveData.value = busLines
                        // Bound to viewLifecycleOwner, so LiveData drops it when the view is destroyed.
                        busTaskHolder?.let { getLineDetailsViewModel().busLinesLiveData.observe(viewLifecycleOwner, it) }
                    }
                }
            }
        }
    }
}
