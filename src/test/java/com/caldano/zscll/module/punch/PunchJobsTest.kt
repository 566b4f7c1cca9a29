/*
 * Walks the check-in pages: the province map with its boundary outlines and markers, and the list
 * with its confirm-to-delete. It also covers a new check-in built from a picked city, date and
 * note, and the rich-text note editor with formatting, images and resizing. Rows go in and come
 * out through PunchTestSupport, and pages open in FragmentAttachActivity as the app opens them.
 * Results from other pages, such as the city picker, the note page and the image picker, are
 * delivered with receiveResult instead of opening those pages.
 */
package com.caldano.zscll.module.punch

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.caldano.zscll.R
import com.caldano.zscll.data.bean.Note
import com.caldano.zscll.data.db.entity.CityPunch
import com.caldano.zscll.data.helper.ProvinceBoundaryLoader
import com.caldano.zscll.module.punch.PunchTestSupport.day
import com.caldano.zscll.module.punch.PunchTestSupport.db
import com.caldano.zscll.module.punch.PunchTestSupport.idle
import com.caldano.zscll.module.punch.PunchTestSupport.idleUntil
import com.caldano.zscll.module.punch.PunchTestSupport.open
import com.caldano.zscll.module.punch.PunchTestSupport.page
import com.caldano.zscll.module.punch.PunchTestSupport.store
import com.caldano.zscll.module.punch.PunchTestSupport.stored
import com.caldano.zscll.module.punch.PunchTestSupport.tap
import com.caldano.zscll.module.punch.PunchTestSupport.texts
import com.caldano.zscll.module.punch.PunchTestSupport.view
import com.caldano.zscll.module.punch.PunchTestSupport.views
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import jp.wasabeef.richeditor.RichEditor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The check-in jobs, each from the page the Mine row opens (FragmentAttachActivity + "fragmentClass"). */
@RunWith(RobolectricTestRunner::class)
class PunchJobsTest {

    @Test
    fun mapLoadsOutlinesOnceMarksCheckInsAndOpensTheRest() {
        // Two check-ins, with Beijing the later one, so it is the one shown as latest.
        store(CityPunch(null, "上海", day(2024, 5, 1), "[]"), CityPunch(null, "北京", day(2024, 6, 1), "[]"))
        val (activity, page) = open(PunchFragment::class.java)
        // The test waits on cityReady before it reads the map.
        idleUntil { page.cityReady }
        // The outlines were fetched behind the loading popup, which is gone now.
        val popup = page.loadingDialog!!
        // Shown once and then dismissed: still among the shown dialogs, but no longer showing.
        assertTrue(popup in ShadowDialog.getShownDialogs() && !popup.isShowing)
        assertTrue("正在加载中，请稍后..." in texts(popup.window!!.decorView))
        // After the first load there is one stored boundary per province.
        assertEquals(ProvinceBoundaryLoader.PROVINCES.size, runBlocking(Dispatchers.IO) { db().provinceBoundaryDao().count() })
        // At least one polyline per province.
        assertTrue(page.map.polylines.size >= ProvinceBoundaryLoader.PROVINCES.size)
        // Stored as "lon,lat": read back, every point of China has its latitude below its longitude.
        assertTrue(page.map.polylines.all { line -> line.points.all { it.latitude < it.longitude } })
        // The marker titles carry 市 while the stored cities do not.
        assertEquals(setOf("上海市", "北京市"), page.map.mapScreenMarkers.map { it.title }.toSet())
        // The latest check-in is under the map and the map is on its province.
        val root = page.requireView()
        assertTrue(texts(root).containsAll(listOf("北京", "2024年06月01日")))
        val beijing = page.loadedBoundaries.getValue("北京市")
        // The camera target must match Beijing's stored centre latitude to within 1e-6.
        assertEquals(beijing.centerLat, page.map.cameraPosition.target.latitude, 1e-6)

        tap(root, "全部打卡")
        assertEquals(PunchListFragment::class.java.name, shadowOf(activity).nextStartedActivity.page())
        tap(root, "去打卡")
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(CityFragment::class.java.name, it.page())
            // 去打卡 opens CityFragment with no "item", which makes it a new check-in.
            assertEquals(null, it.getParcelableExtra<CityPunch>("item"))
        }
        // Child 0 of the list is the Beijing check-in, whose row opens it with the stored item.
        page.binding.recyclerView.getChildAt(0).performClick()
        assertEquals("北京", shadowOf(activity).nextStartedActivity.getParcelableExtra<CityPunch>("item")!!.city)

        // Once stored, the outlines load without the popup.
        val (_, again) = open(PunchFragment::class.java)
        idleUntil { again.cityReady }
        // loadingDialog stays null when the outlines are already stored.
        assertEquals(null, again.loadingDialog)
    }

    @Test
    fun listDeletesAfterTheConfirmAndOpensACheckIn() {
        store(CityPunch(null, "杭州", day(2024, 3, 8), "[]"), CityPunch(null, "广州", day(2024, 2, 1), "[]"))
        val (activity, page) = open(PunchListFragment::class.java)
        idleUntil { texts(page.requireView()).containsAll(listOf("杭州", "广州")) }
        val rows = page.binding.recyclerView
        // The row is found by its text, since the order of the list is not checked.
        val hangzhou = (0 until rows.childCount).map { rows.getChildAt(it) }.first { "杭州" in texts(it) }

        hangzhou.findViewById<View>(R.id.item_delete).performClick()
        idle()
        // The confirm dialog's sure button carries out the delete.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sure).performClick()
        idleUntil { stored().map { it.city } == listOf("广州") && "杭州" !in texts(page.requireView()) }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())

        // Guangzhou is now the only row, and its item_all opens it in CityFragment.
        rows.getChildAt(0).findViewById<View>(R.id.item_all).performClick()
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(CityFragment::class.java.name, it.page())
            assertEquals("广州", it.getParcelableExtra<CityPunch>("item")!!.city)
        }
    }

    @Test
    fun newCheckInTakesCityDateAndNoteAndIsSaved() {
        val (activity, page) = open(CityFragment::class.java)
        val root = page.requireView()
        tap(root, "请选择城市")
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.caldano.zscll.module.bus.city.SelectCityFragment", pick.intent.page())
        // The picker's result is handed straight to the page.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("INTENT_SELECT_CITY", "上海"))
        idle()

        tap(root, "请选择日期")
        val dialog = ShadowDialog.getLatestDialog()
        // The wheel is set to the target date within a range wide enough to hold it; sure then
        // takes the wheel's current value.
        views(dialog.window!!.decorView).filterIsInstance<DateWheelLayout>().single()
            .setRange(DateEntity.yearOnFuture(-50), DateEntity.yearOnFuture(50), DateEntity.target(2024, 5, 1))
        dialog.findViewById<View>(R.id.sure).performClick()
        idle()
        assertTrue(texts(root).containsAll(listOf("上海", "2024年05月01日")))

        tap(root, "写点什么吧")
        val note = shadowOf(activity).nextStartedActivityForResult
        assertEquals(NoteFragment::class.java.name, note.intent.page())
        // A text note of type 0 and an image note of type 1 with two size numbers.
        val notes = arrayListOf(Note(0, "<b>外滩</b>"), Note(1, "content://media/1", 120, 90))
        shadowOf(activity).receiveResult(note.intent, Activity.RESULT_OK, Intent().putExtra("list", notes).putExtra("title", "上海一日"))
        idle()
        idleUntil { page.binding.recyclerView.childCount > 0 }
        // The first row shows the returned HTML in its RichEditor.
        assertEquals("<b>外滩</b>", page.binding.recyclerView.getChildAt(0).findViewById<RichEditor>(R.id.richEditor).html)

        tap(root, "保存")
        idleUntil { stored().isNotEmpty() }
        val saved = stored().single()
        // The stored date is the same day(2024, 5, 1) value that was picked on the wheel.
        assertEquals("上海" to day(2024, 5, 1), saved.city to saved.date)
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // Saving also closes the page.
        assertTrue(activity.isFinishing)

        // The map marks it and shows it as the latest check-in.
        val (_, map) = open(PunchFragment::class.java)
        idleUntil { map.cityReady }
        assertEquals(listOf("上海市"), map.map.mapScreenMarkers.map { it.title })
        assertTrue(texts(map.requireView()).containsAll(listOf("上海", "2024年05月01日")))
    }

    @Test
    fun noteIsTypedFormattedGivenAnImageAndReturnedToTheCheckIn() {
        val (activity, page) = open(NoteFragment::class.java, Bundle().apply { putLong("time", day(2024, 5, 1)) })
        val root = page.requireView()
        // The header shows the date given as "time".
        assertTrue("05月01日 | 字" in texts(root))
        fun row(at: Int): View = page.binding.recyclerView.run { scrollToPosition(at); idle(); findViewHolderForAdapterPosition(at)!!.itemView }
        fun editor(at: Int) = row(at).findViewById<RichEditor>(R.id.richEditor)
        // The editor page has loaded.
        shadowOf(editor(0)).webViewClient.onPageFinished(editor(0), "file:///android_asset/editor.html")
        idle()
        editor(0).setHtml("<p>外滩看夜景</p>")
        // Focus is given by hand, so the toolbar acts on editor 0.
        editor(0).onFocusChangeListener.onFocusChange(editor(0), true)

        tap(root, "加粗")
        // Formatting reaches the editor as JavaScript, and the shadow records the last call.
        assertEquals("javascript:RE.setBold();", shadowOf(editor(0)).lastEvaluatedJavascript)
        tap(root, "大字")
        assertEquals("javascript:RE.setFontSize('5');", shadowOf(editor(0)).lastEvaluatedJavascript)
        tap(root, "颜色")
        val palette = shadowOf(PunchTestSupport.app).latestPopupWindow
        // The palette's swatch for -1409393 (app.data.ColorPalette).
        views(palette.contentView).filterIsInstance<RecyclerView>().single().findViewHolderForAdapterPosition(8)!!.itemView.performClick()
        idle()
        // Picking a swatch closes the palette and sets the colour of text note 0.
        assertFalse(palette.isShowing)
        assertEquals(-1409393, page.viewModel.notesData.value!![0].textColor)

        fun insertImage(uri: String) {
            tap(root, "插入图片")
            val picker = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(uri)))
            idle()
        }
        insertImage("content://media/7")
        insertImage("content://media/8")
        // After two inserts the text note comes first, then the two images, then a text note at
        // the end.
        assertEquals(listOf(0, 1, 1, 0), page.viewModel.notesData.value!!.map { it.type })
        assertEquals("<p>外滩看夜景</p>", page.viewModel.notesData.value!![0].content)
        // Row 2 is the second image, and its delete removes it.
        row(2).findViewById<View>(R.id.image_delete).performClick()
        idle()
        assertEquals(listOf(0, 1, 0), page.viewModel.notesData.value!!.map { it.type })

        // Long press on the resize handle, then drag: the image grows and keeps its size in dp.
        val handle = row(1).findViewById<View>(R.id.image_edit)
        // A DOWN, then 350 ms of looper time, then a MOVE and an UP far to the lower right.
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(350))
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 400, MotionEvent.ACTION_MOVE, 600f, 600f, 0))
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 450, MotionEvent.ACTION_UP, 600f, 600f, 0))
        val image = page.viewModel.notesData.value!![1]
        // Both size fields of the image must reach at least 100 after the drag.
        assertTrue(image.textColor >= 100 && image.textSize >= 100)

        page.binding.titleEdit.setText("上海一日")
        tap(root, "完成")
        // 完成 closes the page with a result.
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity).resultIntent
        assertEquals("上海一日", result.getStringExtra("title"))
        // The result holds the text note and the remaining image, and leaves out the trailing text
        // note.
        assertEquals(listOf(0, 1), result.getParcelableArrayListExtra<Note>("list")!!.map { it.type })
    }
}
