/*
 * The two DAO tests each get a fresh in-memory Room database, closed afterwards, so no rows carry
 * over between tests. The third test starts MainActivity and reads the stores the app opened
 * itself: LitePal's city table and the boundary DAO reached through dataHelper.
 */
package com.caldano.zscll.data.db

import androidx.room.Room
import com.caldano.zscll.data.bean.CityTable
import com.caldano.zscll.data.db.dao.AppDatabase
import com.caldano.zscll.data.db.entity.CityPunch
import com.caldano.zscll.data.db.entity.CollectLine
import com.caldano.zscll.data.helper.ProvinceBoundaryLoader
import com.caldano.zscll.module.main.MainActivity
import com.caldano.zscll.settleUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * What the app stores on its first start, and the DAO query rules that no job's test tells apart: a
 * followed line matches its direction, and the latest check-in is the newest date, not the last saved.
 */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // allowMainThreadQueries lets blocking DAO calls run on the test thread instead of
        // throwing.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    @Test
    fun followedLineIsMatchedOnNumFirstAndLast() = runBlocking {
        val dao = db.cityPunchDao()
        val line = CollectLine("71路", "延安东路外滩", "申昆路枢纽站", "延安东路外滩", "延安东路外滩",
            "申昆路枢纽站", "310100010001", "310100010001", "71路", "", "310000")
        dao.insert(line)
        assertTrue(dao.isCollected("71路", "延安东路外滩", "申昆路枢纽站"))
        // The same line with its two ends swapped is the other direction, and must not be found.
        assertFalse(dao.exists("71路", "申昆路枢纽站", "延安东路外滩"))
        // This relies on CollectLine's equals, so every stored field must come back unchanged.
        assertEquals(listOf(line), dao.queryCollectLines("71路", "延安东路外滩", "申昆路枢纽站"))
    }

    @Test
    fun latestCheckInIsTheNewestDate() = runBlocking {
        val dao = db.punchRecordDao()
        // With an empty table, the flow's first value is null rather than an error.
        assertNull(dao.getLatestRecord().first())
        // The row with the larger date is inserted first and the other last, so returning the
        // last-saved row would fail this test.
        dao.insert(CityPunch(city = "杭州市", date = 2_000L, data = "[]"))
        dao.insert(CityPunch(city = "上海市", date = 1_000L, data = "[]"))
        assertEquals("杭州市", dao.getLatestRecord().first()!!.city)
    }

    @Test
    fun firstStartImportsTheCitiesAndCachesTheProvinceBoundaries() {
        // The activity is built without an intent; its first start does the importing.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dao = main.dataHelper.provinceBoundaryDao
        // The import runs in the background, so the wait ends only when both stores are complete:
        // five cities, and one boundary row for each PROVINCES entry.
        settleUntil("the cities and boundaries stored") {
            LitePal.findAll(CityTable::class.java).size == 5 && runBlocking { dao.count() } == ProvinceBoundaryLoader.PROVINCES.size
        }
        // Index 1 relies on findAll returning rows in the order they were imported.
        assertEquals(CityTable("310000", "上海市"), LitePal.findAll(CityTable::class.java)[1])
        val beijing = runBlocking { dao.loadAll() }.single { it.provinceName == "北京市" }
        // Only the start of the stored text is compared, so the boundary may go on at any length.
        assertTrue(beijing.boundariesData.startsWith("115.7,39.5;116.6,39.45;"))
    }
}
