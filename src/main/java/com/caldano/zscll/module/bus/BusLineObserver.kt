/*
 * Answers one search result. It first removes whatever observer busTaskHolder holds from
 * busLinesLiveData and clears the holder. It then picks the line that matches stationName and
 * data. It starts FragmentAttachActivity with the LineDetailFragment class name and the line, stop
 * and city code as extras. An empty list ends with no toast and no page.
 */
package com.caldano.zscll.module.bus

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.util.getOwnerContext
import com.caldano.zscll.data.bean.BusLine
import com.caldano.zscll.data.bean.Data
import com.caldano.zscll.module.home.showFragmentToast
import android.content.Intent

/** 在查询结果中匹配公交线路，匹配成功后打开线路详情页。 */
class BusLineObserver(
    private val fragment: BusFragment,
    private val data: Data,
    private val stationName: String
) : Observer<List<BusLine>> {
    override fun onChanged(busLines: List<BusLine>) = with(fragment) {
        busTaskHolder?.let {
            getLineDetailsViewModel().busLinesLiveData.removeObserver(it)
            busTaskHolder = null
        }
        if (busLines.isNotEmpty()) {
            val endStn = data.endSn.stripStationSuffix()
            // A line with both the same name and the same end stop is preferred, and a name-only
            // match is the fallback. For example, two "12" entries toward different ends yield the
            // one that ends where data ends.
            val bestMatch = busLines.filter { line ->
                line.bus_staname.normalizeBusName() == stationName && line.bus_endstan.stripStationSuffix() == endStn
            }.ifEmpty {
                busLines.filter { line -> line.bus_staname.normalizeBusName() == stationName }
            }

            if (bestMatch.isNotEmpty()) {
                // With several matches, the first in list order wins.
                val line = bestMatch.first()
                val bus_stastan = line.bus_stastan
                val args = bundleOf(
                    "station_name" to bus_stastan,
                    "bus_line_bean" to line,
                    "city_code" to (getLineDetailsViewModel().cityCode.value ?: "73")
                )
                val intent = Intent(getOwnerContext(), FragmentAttachActivity::class.java)
                args.putSerializable("fragmentClass", "com.caldano.zscll.module.bus.LineDetailFragment")
                intent.putExtras(args)
                startActivityForResult(intent, 0, null)
            } else {
                showFragmentToast("没有查到该公交")
            }
        }
    }
}
