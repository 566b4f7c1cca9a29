/*
 * Calls the app's real Retrofit service and AMap web searcher, which get their answers from
 * StandInServer. The first test checks answers that depend on city and line, and the second checks
 * failures. The second test stops the server part way through and restarts it in finally, so later
 * tests still find it up.
 */
package com.caldano.zscll.data.net

import com.caldano.zscll.module.home.BusLineInfoAmapWebSearcher
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private val yujn = RetrofitClient.createService(ApiService::class.java, "https://api.yujn.cn/api/")

    @Test
    fun answersFollowTheCityAndTheLine() = runBlocking {
        StandInServer.start()
        // Each answer is reduced to its set of line texts, so order and duplicates do not matter.
        val beijing = queryYujnBusLineList(yujn, "北京", "王府井").map { it.lines }.toSet()
        val shanghai = queryYujnBusLineList(yujn, "上海", "静安寺").map { it.lines }.toSet()
        assertTrue(beijing.isNotEmpty() && shanghai.isNotEmpty())
        // Different sets show that the answer depends on the city and station asked for, and is
        // not one fixed reply.
        assertNotEquals(beijing, shanghai)
        // An unknown city gives an empty list, not an exception.
        assertTrue(queryYujnBusLineList(yujn, "火星", "王府井").isEmpty())

        val amap = BusLineInfoAmapWebSearcher()
        val line = amap.searchLineByName("71", "上海")
        // Every returned line name must start with 71路, so a looser name match would fail.
        assertTrue(line.isSuccess && line.lines.isNotEmpty() && line.lines.all { it.name!!.startsWith("71路") })
        // A city without the line still counts as a success, just an empty one.
        assertTrue(amap.searchLineByName("71", "北京").let { it.isSuccess && it.lines.isEmpty() })
    }

    @Test
    fun failedCallsTakeTheCodesErrorPath() = runBlocking {
        StandInServer.start()
        // An unknown city comes back as the service's error envelope, without data.
        assertNull(RetrofitClient.createService(ApiService::class.java, "https://apis.kit9.cn/api/").getWeather("火星").data)
        // With the server down, the calls below cannot connect.
        StandInServer.stop()
        try {
            // The bus-line query lets the IOException escape to its caller.
            assertTrue(runCatching { queryYujnBusLineList(yujn, "北京", "王府井") }.exceptionOrNull() is IOException)
            // The AMap searcher reports the same failure as an unsuccessful result, not as an
            // exception.
            assertFalse(BusLineInfoAmapWebSearcher().searchLineByName("71", "上海").isSuccess)
        } finally {
            // The restart also runs when an assertion fails, so the next test is not left without
            // a server.
            StandInServer.start()
        }
    }
}
