package com.caldano.zscll.module.schedule

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import com.caldano.zscll.R
import com.caldano.zscll.data.db.dao.AppDatabase
import com.caldano.zscll.data.db.entity.Schedule
import com.caldano.zscll.databinding.FragmentCodeBindingImpl
import com.caldano.zscll.module.qrcode.CodeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rules the schedule and ride-code jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class ScheduleRulesTest {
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

    private fun schedule(id: Long, content: String, remaining: Long, ing: Boolean = false, finish: Boolean = false) =
        Schedule(id, content, 0L, 86_400_000L, 3_600_000L, remaining, null, ing, finish)

    @Test
    fun finishedAndUnfinishedSchedulesAreSplitAndFollowUpdates() {
        val dao = db.scheduleDao()
        val vm = ScheduleViewModel(dao)
        val run = schedule(1L, "跑步", 3_600_000L)
        val read = schedule(2L, "读书", 0L, finish = true)
        dao.insert(run)
        dao.insert(read)
        assertEquals(listOf(run), vm.unfinishedSchedules.await { it?.size == 1 })
        assertEquals(listOf(read), vm.finishedSchedules.await { it?.size == 1 })
        dao.update(run.copy(timeRemaining = 0L, finish = true))
        assertEquals(emptyList<Schedule>(), vm.unfinishedSchedules.await { it?.isEmpty() == true })
        assertEquals(2, vm.finishedSchedules.await { it?.size == 2 }!!.size)
    }

    @Test
    fun progressShowsTheRemainingTimeAndSavesIt() {
        val dao = db.scheduleDao()
        val stored = schedule(1L, "跑步", 3_725_000L)
        dao.insert(stored)
        val vm = ProgressViewModel(SavedStateHandle(mapOf("item" to stored)), dao)
        vm.updateProgress(stored)
        assertEquals("剩余时间：01:02:05", vm.remainingTimeText.value)
        assertFalse(vm.finished.value!!)
        // Hours do not wrap at a day, and a schedule with nothing left is finished.
        vm.updateProgress(stored.copy(timeRemaining = 90_000_000L))
        assertEquals("剩余时间：25:00:00", vm.remainingTimeText.value)
        vm.updateProgress(stored.copy(timeRemaining = 0L))
        assertTrue(vm.finished.value!!)
        // A save writes the shown remaining time, running state and finish flag to the row.
        vm.timeRemaining.value = 61_000L
        vm.ing.value = true
        vm.finished.value = false
        vm.saveProgress()
        val saved = ScheduleViewModel(dao).unfinishedSchedules.await { it?.firstOrNull()?.timeRemaining == 61_000L }
        assertEquals(listOf(stored.copy(timeRemaining = 61_000L, ing = true)), saved)
    }

    /** The Code page's layout under its binding, with [audit] as the review switch and [shown] as the code's state. */
    private fun codeViews(audit: Boolean, shown: Boolean): List<View> {
        val context = RuntimeEnvironment.getApplication()
        val root = LayoutInflater.from(context).inflate(R.layout.fragment_code, null)
        val binding = FragmentCodeBindingImpl(null, root)
        val page = CodeFragment()
        page.isAudit.value = audit
        page.triggerEvent.value = shown
        binding.setPage(page)
        binding.executePendingBindings()
        val column = (root as ViewGroup).getChildAt(0) as ViewGroup
        return listOf(column.getChildAt(0), column.getChildAt(1), column.getChildAt(2))
    }

    @Test
    fun codeIsShownOnlyUnderTheAuditSwitchAndAlipayOtherwise() {
        // Order: the "show code" button, the code itself, the Alipay link.
        val visible = { views: List<View> -> views.map { it.visibility == View.VISIBLE } }
        assertEquals(listOf(false, false, true), visible(codeViews(audit = false, shown = false)))
        assertEquals(listOf(false, false, true), visible(codeViews(audit = false, shown = true)))
        assertEquals(listOf(true, false, false), visible(codeViews(audit = true, shown = false)))
        assertEquals(listOf(false, true, false), visible(codeViews(audit = true, shown = true)))
    }
}
