package com.caldano.zscll.module.calendar

import app.util.ChineseDayNames
import com.caldano.zscll.data.net.AppApi
import com.caldano.zscll.data.net.RetrofitClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** The rules the calendar jobs rest on: lunar reading of a day, the year's holidays. */
@RunWith(RobolectricTestRunner::class)
class CalendarRulesTest {

    private fun line(y: Int, m: Int, d: Int) = ChineseDayNames.solarToLunar(y, m, d)!!.let {
        "${it.gzYear}${it.Animal}年 | ${it.IMonthCn}${it.IDayCn} ${it.ncWeek}"
    }

    @Test
    fun lunarReadingOfKnownDays() {
        // Spring Festival days, a leap month (2023 闰二月, 2033 闰冬月) and both ends of the range.
        assertEquals("甲辰龙年 | 正月初一 星期六", line(2024, 2, 10))
        assertEquals("乙巳蛇年 | 正月初一 星期三", line(2025, 1, 29))
        assertEquals("癸卯兔年 | 二月三十 星期二", line(2023, 3, 21))
        assertEquals("癸卯兔年 | 闰二月初一 星期三", line(2023, 3, 22))
        assertEquals("癸卯兔年 | 三月初一 星期四", line(2023, 4, 20))
        assertEquals("癸丑牛年 | 闰冬月初一 星期四", line(2033, 12, 22))
        assertEquals("己亥猪年 | 腊月初一 星期一", line(1900, 1, 1))
        assertEquals("庚子鼠年 | 正月初一 星期三", line(1900, 1, 31))
        assertEquals("庚申猴年 | 腊月初一 星期五", line(2100, 12, 31))
        assertNull(ChineseDayNames.solarToLunar(2101, 1, 1))
        assertEquals("冬月", ChineseDayNames.monthName(11))
        assertEquals("廿九", ChineseDayNames.dayName(29))
    }

    @Test
    fun holidaysOfAYearComeFromTheHolidayService() = runBlocking {
        StandInServer.start()
        val api = RetrofitClient.createService(AppApi::class.java, "https://timor.tech/")
        val keys = YearHolidayLoader(2025, HolidayRepository(api)).load()
        // Days off are kept, make-up working days (01-26) and ordinary days are not.
        assertTrue(keys.containsAll(listOf(20250101, 20250129, 20251001, 20251008)))
        assertFalse(20250126 in keys)
        assertFalse(20250310 in keys)
        // A year the service has no plan for gives no highlights.
        assertTrue(YearHolidayLoader(1990, HolidayRepository(api)).load().isEmpty())
    }
}
