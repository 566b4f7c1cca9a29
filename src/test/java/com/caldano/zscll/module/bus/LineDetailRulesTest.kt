package com.caldano.zscll.module.bus

import androidx.room.Room
import com.amap.api.services.busline.BusLineQuery
import com.amap.api.services.busline.BusLineSearch
import com.caldano.zscll.data.bean.BusLine
import com.caldano.zscll.data.bean.Data
import com.caldano.zscll.data.db.dao.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Where the line detail page puts the buses it is told about (realtime records at the boarding stop). */
@RunWith(RobolectricTestRunner::class)
class LineDetailRulesTest {

    private fun record(surplus: String) = Data("沪A·00001", "静安寺", "71路", "2.0元", "08:00", surplus, "5分")

    @Test
    fun busesAreSetOnTheStripByTheStopsTheyStillHaveToGo() {
        val app = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val viewModel = LineDetailViewModel(app, db.cityPunchDao())
        viewModel.busLine = BusLine("人民广场", "静安寺", "71路", "71", "71路", "71路")
        viewModel.stationName = "人民广场"
        val line = BusLineSearch(app, BusLineQuery("71路", BusLineQuery.SearchType.BY_LINE_NAME, "上海"))
            .searchBusLine().busLines.first { it.terminalStation == "静安寺" }

        val result = viewModel.buildBusDataResult(
            arrayListOf(record("2站"), record("即将到站"), record("站点未知")), line
        ).returl_list!!

        // 人民广场 is the third stop: a bus two stops away is at the first, one arriving at the third;
        // a record without stops to go is not a bus on the strip.
        assertEquals(listOf("延安东路外滩", "西藏中路延安东路", "人民广场", "成都北路北京西路", "南京西路石门一路", "静安寺"),
            result.stations!!.map { it.bus_staname })
        assertEquals(listOf(1, 3), result.buses!!.map { it.dis_stat })
        assertEquals(listOf("05:30", "23:00", "2.0元"), result.lineinfo!!.run { listOf(fir_time, end_time, bus_money) })
        db.close()
    }
}
