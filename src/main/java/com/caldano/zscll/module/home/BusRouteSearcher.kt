package com.caldano.zscll.module.home

import com.garvevia.base.util.ServiceProvider
import app.di.SwitchFunction0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.BusStation
import model.LocationInfo

class BusRouteSearcher {
    val service by lazy(ServiceProvider(15))

    val component by lazy(SwitchFunction0(this, 7))

    /**
     * 协程化：查询公交站点
     * 结果以Result返回
     */
    suspend fun queryStations(
        current: LocationInfo,
        target: BusStation,
    ): Result<List<BusStation>> {
        // 切换到IO线程执行
        return withContext(Dispatchers.IO) {
            // runCatching turns any exception from calculateWalkingRouteExtra into Result.failure,
            // so callers check the Result instead of catching.
            runCatching {
                calculateWalkingRouteExtra(current, target)
            }
        }
    }

}
