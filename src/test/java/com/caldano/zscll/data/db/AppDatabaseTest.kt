package com.caldano.zscll.data.db

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import com.caldano.zscll.data.db.dao.AppDatabase
import com.caldano.zscll.data.db.entity.Car
import com.caldano.zscll.data.db.entity.CityPunch
import com.caldano.zscll.data.db.entity.CollectLine
import com.caldano.zscll.data.db.entity.ProvinceBoundary
import com.caldano.zscll.data.db.entity.Schedule
import com.caldano.zscll.data.helper.ProvinceBoundaryLoader
import com.caldano.zscll.module.car.CarAddViewModel
import com.caldano.zscll.module.car.CarViewModel
import com.caldano.zscll.module.car.DeleteCarCoroutine
import com.caldano.zscll.module.car.InsertCarCoroutine
import com.caldano.zscll.module.punch.PunchListViewModel
import com.caldano.zscll.module.schedule.ProgressViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Room DAOs the jobs call, each reached through its AppDatabase getter as the view models get it. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    private fun <T> LiveData<T>.await(done: (T?) -> Boolean): T? {
        val observer = Observer<T> {}
        observeForever(observer)
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(value)) return value.also { removeObserver(observer) }
            Thread.sleep(10)
        }
        removeObserver(observer)
        return value
    }

    @Test
    fun followedLineIsMatchedOnNumFirstAndLast() = runBlocking {
        val dao = db.cityPunchDao()
        val line = CollectLine("71路", "延安东路外滩", "申昆路枢纽站", "延安东路外滩", "延安东路外滩",
            "申昆路枢纽站", "310100010001", "310100010001", "71路", "", "310000")
        dao.insert(line)
        assertTrue(dao.isCollected("71路", "延安东路外滩", "申昆路枢纽站"))
        assertFalse(dao.exists("71路", "申昆路枢纽站", "延安东路外滩"))
        assertEquals(listOf(line), dao.queryCollectLines("71路", "延安东路外滩", "申昆路枢纽站"))
        dao.delete(line)
        assertFalse(dao.isCollected("71路", "延安东路外滩", "申昆路枢纽站"))
    }

    @Test
    fun latestCheckInIsTheNewestDate() = runBlocking {
        val dao = db.punchRecordDao()
        assertNull(dao.getLatestRecord().first())
        dao.insert(CityPunch(city = "杭州市", date = 2_000L, data = "[]"))
        dao.insert(CityPunch(city = "上海市", date = 1_000L, data = "[]"))
        assertEquals("杭州市", dao.getLatestRecord().first()!!.city)
        assertEquals(2, PunchListViewModel(dao).cityPunches.await { it?.size == 2 }!!.size)
    }

    @Test
    fun carListFollowsSaveAndDelete() {
        val dao = db.collectLineDao()
        val add = CarAddViewModel(SavedStateHandle(), dao)
        val car = Car(7L, "[]", 2, "小型汽车", "沪A12345", null, "E1")
        InsertCarCoroutine(add, car).run()
        val cars = CarViewModel(dao).cars
        assertEquals(listOf(car), cars.await { it?.size == 1 })
        DeleteCarCoroutine(add, car).run()
        assertEquals(emptyList<Car>(), cars.await { it?.isEmpty() == true })
    }

    @Test
    fun progressReloadsTheStoredSchedule() = runBlocking {
        val dao = db.scheduleDao()
        val schedule = Schedule(1L, "跑步", 0L, 86_400_000L, 3_600_000L, 3_600_000L, null, false, false)
        dao.insert(schedule)
        dao.update(schedule.copy(timeRemaining = 60_000L, ing = true))
        val vm = ProgressViewModel(SavedStateHandle(mapOf("item" to schedule)), dao)
        assertTrue(vm.loadSchedule())
        assertEquals(60_000L, vm.schedule.value!!.timeRemaining)
        dao.delete(schedule)
        assertFalse(vm.loadSchedule())
    }

    @Test
    fun firstStartCachesTheMissingProvinceBoundaries() {
        val dao = db.provinceBoundaryDao()
        val stored = ProvinceBoundaryLoader.PROVINCES.drop(2)
        runBlocking { stored.forEach { dao.insert(ProvinceBoundary(it, "0,0", 0.0, 0.0)) } }
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val load = GlobalScope.launch(Dispatchers.IO) { ProvinceBoundaryLoader(dao).load(activity) }
        val deadline = System.currentTimeMillis() + 10_000
        while (!(load.isCompleted && runBlocking { dao.count() } == 34) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val boundaries = runBlocking { dao.loadAll() }.associateBy { it.provinceName }
        assertEquals(34, boundaries.size)
        assertTrue(boundaries.getValue("北京市").boundariesData.startsWith("115.7,39.5;116.6,39.45;"))
        assertEquals("0,0", boundaries.getValue("上海市").boundariesData)
    }
}
