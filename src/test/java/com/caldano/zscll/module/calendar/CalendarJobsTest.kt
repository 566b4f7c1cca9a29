package com.caldano.zscll.module.calendar

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.impl.TripDao
import app.di.AppComponent
import com.caldano.zscll.R
import com.caldano.zscll.data.db.entity.Trip
import com.caldano.zscll.module.main.MainActivity
import com.caldano.zscll.settle
import com.caldano.zscll.settleUntil
import com.garvevia.base.base.FragmentAttachActivity
import dagger.hilt.internal.GeneratedComponentManager
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** The calendar tab's jobs, from tab 3 of MainActivity on a 360×720 dp screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CalendarJobsTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun dao() = ((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent).tripDaoProvider.get() as TripDao

    private fun day(y: Int, m: Int, d: Int) = Calendar.getInstance().apply { clear(); set(y, m - 1, d) }.timeInMillis

    private fun stored() = runBlocking(Dispatchers.IO) { dao().getAll().first() }.map { it.content to it.date }

    private fun calendarTab(vararg memos: Trip): NewCalendarFragment {
        runBlocking(Dispatchers.IO) { memos.forEach { dao().insert(it) } }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        main.findViewById<RadioButton>(R.id.radio_3).performClick()
        settle()
        return main.supportFragmentManager.findFragmentByTag("NewCalendarFragment") as NewCalendarFragment
    }

    private fun NewCalendarFragment.title() = binding.newCalendarMonthTitle.text.toString()

    /**
     * A finger at height [y] of [view] going through the given actions at the given x: the touches
     * go to the activity's window at that place on the screen, as a user's finger does.
     */
    private fun touch(view: View, y: Float, vararg points: Pair<Int, Float>) {
        val down = SystemClock.uptimeMillis()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        points.forEachIndexed { i, (action, x) ->
            val event = MotionEvent.obtain(down, down + i * 20L, action, at[0] + x, at[1] + y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** A horizontal swipe over the month: to the next month (left) or the previous one. */
    private fun NewCalendarFragment.swipeMonth(next: Boolean) {
        val w = binding.calendarView.width.toFloat()
        val (from, to) = if (next) w * 0.9f to w * 0.1f else w * 0.1f to w * 0.9f
        touch(binding.calendarView, 40f, MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to (from + to) / 2,
            MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)
        settle(20)
    }

    /** The place of [d] in the six weeks (Sunday first) that show [year]/[month]. */
    private fun cellIndex(year: Int, month: Int, d: Int) =
        Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + d - 1

    /** Swipes month by month until [year]/[month] is shown, then taps [d] in it. */
    private fun NewCalendarFragment.tapDay(year: Int, month: Int, d: Int) {
        for (i in 0..2400) {
            val (y, m) = Regex("(\\d+)年(\\d+)月").find(title())!!.destructured
            val diff = year * 12 + month - (y.toInt() * 12 + m.toInt())
            if (diff == 0) break
            swipeMonth(diff > 0)
        }
        val index = cellIndex(year, month, d)
        val monthView = binding.calendarView.getChildAt(0)
        val cellW = monthView.width / 7f
        val cellH = monthView.height / 6f
        val x = (index % 7 + 0.5f) * cellW
        val y = (index / 7 + 0.5f) * cellH
        touch(binding.calendarView, y, MotionEvent.ACTION_DOWN to x, MotionEvent.ACTION_UP to x)
        settle()
    }

    /** The texts that the month grid draws in the cell of [d] of the shown month [year]/[month]. */
    private fun NewCalendarFragment.cellTexts(year: Int, month: Int, d: Int): List<String> {
        val index = cellIndex(year, month, d)
        val monthView = binding.calendarView.getChildAt(0)
        val texts = mutableListOf<String>()
        monthView.draw(object : Canvas(Bitmap.createBitmap(monthView.width, monthView.height, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                if ((x * 7 / monthView.width).toInt() == index % 7 && (y * 6 / monthView.height).toInt() == index / 7) texts += text
            }
        })
        return texts
    }

    private fun NewCalendarFragment.memoRows(): List<String> {
        val list = binding.memoRecyclerView
        if (!list.isShown) return emptyList()
        return (0 until list.childCount).map { i -> ((list.getChildAt(i) as ViewGroup).getChildAt(0) as TextView).text.toString() }
    }

    /** Taps [view] and opens the page it starts, as Android would. */
    private fun open(view: View): Pair<FragmentAttachActivity, Intent> {
        shadowOf(app).clearNextStartedActivities()
        view.performClick()
        settle()
        val intent = shadowOf(app).nextStartedActivity
        val page = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        settle()
        return page to intent
    }

    private fun FragmentAttachActivity.notebook() = supportFragmentManager.findFragmentById(android.R.id.content) as NotebookFragment

    @Test
    fun tappingADayShowsItsNumberLunarLineAndMemos() {
        val page = calendarTab(Trip(content = "看电影", date = day(2025, 5, 20) + 9 * 3600_000), Trip(content = "买菜", date = day(2025, 5, 21)))
        page.tapDay(2025, 5, 20)
        assertEquals("20", page.binding.newCalendarDayText.text.toString())
        assertEquals("乙巳蛇年 | 四月廿三 星期二", page.binding.newCalendarLunarWeekText.text.toString())
        assertEquals(listOf("1、看电影"), page.memoRows())
        page.tapDay(2025, 5, 22)
        assertEquals("22", page.binding.newCalendarDayText.text.toString())
        assertEquals(emptyList<String>(), page.memoRows())
        val column = page.binding.memoRecyclerView.parent as ViewGroup
        val empty = column.getChildAt(column.indexOfChild(page.binding.memoRecyclerView) + 1) as ViewGroup
        assertTrue(empty.isShown && (empty.getChildAt(0) as TextView).text.startsWith("暂无备忘"))

        // The grid starts a lunar month on the day the lunar line does.
        page.tapDay(2027, 2, 6)
        assertEquals("丁未羊年 | 正月初一 星期六", page.binding.newCalendarLunarWeekText.text.toString())
        val cell = page.cellTexts(2027, 2, 6)
        assertTrue(cell.toString(), "正月" in cell)
    }

    @Test
    fun swipingChangesTheMonthTitleAndTheFoldIconFoldsToAWeek() {
        val page = calendarTab()
        val today = Calendar.getInstance()
        val y = today.get(Calendar.YEAR)
        val m = today.get(Calendar.MONTH) + 1
        assertEquals("${y}年${m}月", page.title())
        page.swipeMonth(next = true)
        assertEquals(if (m == 12) "${y + 1}年1月" else "${y}年${m + 1}月", page.title())
        page.swipeMonth(next = false)
        page.swipeMonth(next = false)
        assertEquals(if (m == 1) "${y - 1}年12月" else "${y}年${m - 1}月", page.title())

        val month = page.binding.calendarView.getChildAt(0)
        val week = page.binding.calendarView.getChildAt(1)
        fun icon() = shadowOf(page.binding.calendarFoldIcon.drawable).createdFromResId
        assertEquals(R.drawable.fold_up, icon())
        page.binding.calendarFoldIcon.performClick()
        settle()
        assertTrue(week.isShown && !month.isShown)
        assertEquals(R.drawable.pull_down, icon())
        page.binding.calendarFoldIcon.performClick()
        settle()
        assertTrue(month.isShown && !week.isShown)
        assertEquals(R.drawable.fold_up, icon())
    }

    @Test
    fun yearIconOpensTheYearWithHolidaysAndMemoDaysAndBackClosesIt() {
        StandInServer.start()
        val page = calendarTab(Trip(content = "看电影", date = day(2025, 5, 20)))
        page.tapDay(2025, 5, 20)
        val (year, _) = open(page.binding.newCalendarYearIcon)
        val yearPage = year.supportFragmentManager.findFragmentById(android.R.id.content) as NewYearCalendarFragment
        val months = yearPage.binding.yearMonthRecycler
        assertEquals("2025年5月", yearPage.binding.newYearTitleText.text.toString())
        assertEquals("乙巳蛇年", yearPage.binding.newYearLunarText.text.toString())
        assertEquals(3, (months.layoutManager as GridLayoutManager).spanCount)

        fun cell(month: Int, d: String): View {
            months.scrollToPosition(month - 1)
            settle()
            val days = (months.findViewHolderForAdapterPosition(month - 1) as NewYearMonthAdapter.NewYearMonthViewHolder).binding.monthDayRecycler
            return (0 until days.childCount).map { days.getChildAt(it) }.first { it.findViewById<TextView>(R.id.day_text).text == d }
        }
        fun color(cell: View) = cell.findViewById<TextView>(R.id.day_text).currentTextColor
        val holiday = ContextCompat.getColor(year, R.color.new_year_holiday_blue)
        settleUntil("the year's holidays") { months.adapter!!.itemCount == 12 && color(cell(10, "1")) == holiday }
        assertEquals(ContextCompat.getColor(year, R.color.new_year_day_black), color(cell(1, "26")))
        assertTrue(cell(5, "20").findViewById<View>(R.id.day_memo_underline).isShown)
        assertFalse(cell(5, "21").findViewById<View>(R.id.day_memo_underline).isShown)

        yearPage.binding.newYearBack.performClick()
        settle()
        assertTrue(year.isFinishing)
    }

    @Test
    fun theEditorSavesAMemoOnTheSelectedDayAndRefusesAnEmptyOne() {
        val page = calendarTab()
        page.tapDay(2025, 5, 20)
        val (editor, intent) = open(page.binding.newCalendarAddMemo)
        assertEquals(NotebookFragment::class.java.name, intent.getStringExtra("fragmentClass"))
        val notebook = editor.notebook()
        val input = notebook.binding.notebookContentInput
        assertEquals("2025-05-20", ((input.parent as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(1).let { (it as TextView).text.toString() })

        notebook.binding.notebookAddButton.performClick()
        settle()
        assertEquals("请输入备忘内容", ShadowToast.getTextOfLatestToast())
        assertFalse(editor.isFinishing)
        assertEquals(emptyList<Any>(), stored())

        input.setText("看电影")
        settle()
        notebook.binding.notebookAddButton.performClick()
        settleUntil("the editor to close") { editor.isFinishing }
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("看电影" to day(2025, 5, 20)), stored())
        settle()
        assertEquals(listOf("1、看电影"), page.memoRows())
        page.tapDay(2025, 5, 21)
        assertEquals(emptyList<String>(), page.memoRows())
        // A new start of the app reads it back.
        val again = calendarTab()
        again.tapDay(2025, 5, 20)
        assertEquals(listOf("1、看电影"), again.memoRows())

        // The memo title opens the same editor.
        val (titleEditor, _) = open(page.binding.newCalendarMemoTitle)
        assertTrue(titleEditor.notebook().isVisible)
    }

    @Test
    fun theEditorsDateRowPicksASolarOrLunarDayForTheMemo() {
        val page = calendarTab()
        page.tapDay(2025, 5, 20)
        val (editor, _) = open(page.binding.newCalendarAddMemo)
        val notebook = editor.notebook()
        val row = (notebook.binding.notebookContentInput.parent as ViewGroup).getChildAt(0) as ViewGroup
        fun dateText() = (row.getChildAt(1) as TextView).text.toString()
        fun picker(): android.app.Dialog {
            row.performClick()
            settle()
            return ShadowDialog.getLatestDialog()
        }
        fun android.app.Dialog.labels(id: Int) = findViewById<NumberPicker>(id).let { it.displayedValues[it.value - it.minValue] }

        var d = picker()
        d.findViewById<TextView>(R.id.notebook_picker_mode_lunar).performClick()
        assertEquals("四月", d.labels(R.id.notebook_picker_month))
        assertEquals("廿三", d.labels(R.id.notebook_picker_day))
        d.findViewById<NumberPicker>(R.id.notebook_picker_day).value = 1
        d.findViewById<TextView>(R.id.notebook_picker_confirm).performClick()
        settle()
        assertEquals("2025-04-28", dateText())

        // The lunar mode is remembered; cancel keeps the date; today, picked in lunar mode, is confirmed.
        d = picker()
        assertEquals("四月", d.labels(R.id.notebook_picker_month))
        assertEquals("初一", d.labels(R.id.notebook_picker_day))
        d.findViewById<TextView>(R.id.notebook_picker_cancel).performClick()
        settle()
        assertEquals("2025-04-28", dateText())
        d = picker()
        d.findViewById<TextView>(R.id.notebook_picker_mode_solar).performClick()
        assertEquals("4月", d.labels(R.id.notebook_picker_month))
        d.findViewById<TextView>(R.id.notebook_picker_mode_lunar).performClick()
        d.findViewById<TextView>(R.id.notebook_picker_today).performClick()
        d.findViewById<TextView>(R.id.notebook_picker_confirm).performClick()
        settle()
        val today = NotebookViewModel.startOfDay(System.currentTimeMillis())
        assertEquals(java.text.SimpleDateFormat("yyyy-MM-dd").format(today), dateText())

        notebook.binding.notebookContentInput.setText("买菜")
        settle()
        notebook.binding.notebookAddButton.performClick()
        settleUntil("the editor to close") { editor.isFinishing }
        assertEquals(listOf("买菜" to today), stored())
    }

    @Test
    fun swipingAMemoRowLeftDeletesIt() {
        val page = calendarTab(Trip(content = "看电影", date = day(2025, 5, 20)), Trip(content = "买菜", date = day(2025, 5, 20) + 60_000))
        page.tapDay(2025, 5, 20)
        // The list under the month has room for about one and a half rows: it scrolls to the rest.
        val list = page.binding.memoRecyclerView
        assertEquals(2, list.adapter!!.itemCount)
        val row = list.getChildAt(0)
        val swiped = page.memoRows()[0].substringAfter("、")
        val w = row.width.toFloat()
        touch(list, row.height / 2f, MotionEvent.ACTION_DOWN to w * 0.9f, MotionEvent.ACTION_MOVE to w * 0.7f, MotionEvent.ACTION_MOVE to w * 0.4f,
            MotionEvent.ACTION_MOVE to w * 0.05f, MotionEvent.ACTION_UP to w * 0.05f)
        settleUntil("the swiped memo to go") { list.adapter!!.itemCount == 1 }
        val kept = (listOf("看电影", "买菜") - swiped).single()
        assertEquals(listOf(kept), page.memoRows().map { it.substringAfter("、") })
        assertEquals(listOf(kept), stored().map { it.first })
    }

    @Test
    fun tenTapsOnTheLunarLineSwitchTheBlurPanelsClipMode() {
        val page = calendarTab()
        val panel = page.binding.blurCalendarPanel
        assertTrue(panel.clipToOutline)
        repeat(9) { page.binding.newCalendarLunarWeekText.performClick(); settle() }
        assertTrue(panel.clipToOutline)
        page.binding.newCalendarLunarWeekText.performClick()
        settle()
        assertEquals("已切换为clipPath(兼容实现)", ShadowToast.getTextOfLatestToast())
        assertFalse(panel.clipToOutline)
    }
}
