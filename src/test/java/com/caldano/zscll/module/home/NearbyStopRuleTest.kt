package com.caldano.zscll.module.home

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import subway.HomeLocationPoint

@RunWith(RobolectricTestRunner::class)
class NearbyStopRuleTest {
    @Test
    fun stopsComeNearestFirstWithTheirDistanceText() {
        val searcher = HomeNearbyStationSearcher(RuntimeEnvironment.getApplication())
        val here = HomeLocationPoint(31.2304, 121.4737, "上海市", "310000", "")
        val search = GlobalScope.async(Dispatchers.Main.immediate) { searcher.searchNearby(here, 1500) }
        while (!search.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val stops = search.getCompleted().getOrThrow()
        assertEquals("人民广场", stops.first().name)
        assertEquals(stops.map { it.distance }.sorted(), stops.map { it.distance })
        assertTrue(stops.all { it.distance <= 1500 && it.distanceText == (if (it.distance < 1000) "${it.distance}米" else String.format("%.1f公里", it.distance / 1000.0f)) })
        assertTrue(stops.none { it.name.contains("地铁") })
    }
}
