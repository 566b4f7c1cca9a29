/*
 * Runs the ride-code page and the schedule list, editor and countdown pages end to end under
 * Robolectric, each opened as the app's openers build a FragmentAttachActivity. StandInServer
 * starts once per class, and a system property picks the config it serves; @After clears that
 * property after every test. QR images are decoded back with ZXing to check their text. Database
 * state is read through ScheduleTestSupport.stored, and started activities are taken from the
 * shadow activity to see which page and item an opener passed.
 */
package com.caldano.zscll.module.schedule

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.caldano.zscll.R
import com.caldano.zscll.data.db.entity.Schedule
import com.caldano.zscll.module.qrcode.CodeFragment
import com.caldano.zscll.module.schedule.ScheduleTestSupport.idle
import com.caldano.zscll.module.schedule.ScheduleTestSupport.idleUntil
import com.caldano.zscll.module.schedule.ScheduleTestSupport.open
import com.caldano.zscll.module.schedule.ScheduleTestSupport.page
import com.caldano.zscll.module.schedule.ScheduleTestSupport.store
import com.caldano.zscll.module.schedule.ScheduleTestSupport.stored
import com.caldano.zscll.module.schedule.ScheduleTestSupport.tap
import com.caldano.zscll.module.schedule.ScheduleTestSupport.texts
import com.caldano.zscll.module.schedule.ScheduleTestSupport.view
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** The ride-code and schedule jobs, each run from the page the Mine row opens. */
@RunWith(RobolectricTestRunner::class)
class ScheduleJobsTest {
    companion object {
        /** The stand-in server answers the app config (ad switches) and the ad stand-in plays the rewarded video. */
        @JvmStatic
        @BeforeClass
        fun server() {
            StandInServer.start()
        }
    }

    private val app get() = ScheduleTestSupport.app

    /**
     * Gives local midnight of today, the form the editor saves dates in, as the equality in the
     * new-schedule test shows.
     */
    private fun today() = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** The text the QR code on the page holds, once the image is there. */
    private fun code(root: View): String? {
        // With no drawable yet, or one that is not a bitmap, no code is shown, and null lets
        // callers keep waiting.
        val bitmap = ((root.findViewById<ImageView>(R.id.iv_code).drawable as? BitmapDrawable) ?: return null).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        // getPixels fills the array row by row, with a stride equal to the width; this is the ARGB
        // layout RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // A failed decode, such as on a half-drawn image, gives null instead of failing the test.
        return runCatching { QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text }.getOrNull()
    }

    /** The next code the page shows other than [previous]. */
    private fun nextCode(root: View, previous: String?): String {
        var shown: String? = null
        // Polls until a readable code differs from previous; with previous null, the first
        // readable code is enough.
        idleUntil { code(root).also { shown = it }.let { it != null && it != previous } }
        return shown!!
    }

    @After
    fun config() {
        // Clears the config choice so it does not carry over into the next test.
        System.clearProperty("zscll.standin.config")
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun rideCodeShowsRefreshesEvery15SecondsAndOnTap() {
        // The app starts on a config in review mode ("is_audit" on), which shows the ride code, and fetches it.
        System.setProperty("zscll.standin.config", "is_audit=true")
        // Reading app creates the lazily loaded application only now, after the property is set,
        // so its startup config fetch sees review mode.
        app.also { idle() }
        val (activity, page) = open(CodeFragment::class.java)
        val root = page.requireView()
        // The image starts hidden and is shown only after the show button is tapped.
        assertFalse(root.findViewById<View>(R.id.iv_code).isShown)
        tap(root, "显示乘车码")
        assertTrue(root.findViewById<View>(R.id.iv_code).isShown)
        val first = nextCode(root, null)
        // The code itself is the assertion message, so a mismatch prints it; the pattern requires
        // exactly 40 uppercase letters or digits after the prefix.
        assertTrue(first, Regex("-bus-code-[A-Z0-9]{40}").matches(first))
        // Fifteen one-second steps of app time reach the refresh interval; nextCode then waits for
        // a code unlike the first.
        repeat(15) { idle(1_000) }
        val second = nextCode(root, first)
        assertTrue(second, Regex("-bus-code-[A-Z0-9]{40}").matches(second))
        (root.findViewById<View>(R.id.iv_code).parent as View).performClick()
        nextCode(root, second)
        activity.finish()
    }

    @Test
    fun alipayRideCodeIsOpenedOrItsAbsenceToasted() {
        val (activity, page) = open(CodeFragment::class.java)
        val root = page.requireView()
        // With no config property set, the show button is not among the shown texts.
        assertFalse(texts(root).contains("显示乘车码"))
        // With checkActivities on, startActivity throws when nothing resolves the intent, so the
        // first tap takes the failure path and shows the toast.
        shadowOf(app).checkActivities(true)
        tap(root, "打开支付宝乘车码")
        assertEquals("未安装支付宝或跳转失败", ShadowToast.getTextOfLatestToast())
        val alipay = ComponentName("com.eg.android.AlipayGphone", "com.alipay.Launcher")
        // Registering an activity with a VIEW filter for the alipays scheme lets the same intent
        // resolve, so the second tap starts it.
        shadowOf(app.packageManager).addActivityIfNotPresent(alipay)
        shadowOf(app.packageManager).addIntentFilterForActivity(alipay,
            IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("alipays"); addCategory(Intent.CATEGORY_DEFAULT) })
        tap(root, "打开支付宝乘车码")
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.parse("alipays://platformapi/startapp?saId=20000067"), sent.data)
        // The started intent must carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue(sent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun scheduleListsSplitFinishedFromUnfinishedAndOpenAddAndCountdown() {
        val run = Schedule(1L, "跑步", today(), today(), 3_000L, 3_000L, "操场", false, false)
        // The second schedule has no time left and its last flag set, and it is expected in the
        // second list, not the first.
        store(run, Schedule(2L, "读书", today(), today(), 3_000L, 0L, null, false, true))
        val (activity, page) = open(ScheduleFragment::class.java)
        val root = page.requireView()
        idleUntil { texts(root).contains("读书") }
        // Only the two titles are compared, since each list also shows other texts.
        assertEquals(listOf("跑步"), texts(root.findViewById<RecyclerView>(R.id.recyclerView1)).filter { it in listOf("跑步", "读书") })
        assertEquals(listOf("读书"), texts(root.findViewById<RecyclerView>(R.id.recyclerView2)).filter { it in listOf("跑步", "读书") })
        tap(root, "添加日程")
        val add = shadowOf(activity).nextStartedActivity
        assertEquals(ScheduleAddFragment::class.java.name, add.page())
        // The add button passes no item, so the editor opens empty.
        assertNull(add.extras!!.get("item"))
        tap(root, "跑步")
        val countdown = shadowOf(activity).nextStartedActivity
        assertEquals(ProgressFragment::class.java.name, countdown.page())
        // Tapping a card passes the stored Schedule itself, equal field by field.
        assertEquals(run, countdown.extras!!.get("item"))
    }

    @Test
    fun longPressThenDeleteRemovesTheScheduleAndHidesASampleCard() {
        store(Schedule(1L, "跑步", today(), today(), 3_000L, 3_000L, null, false, false))
        val (activity, page) = open(ScheduleFragment::class.java)
        var root = page.requireView()
        idleUntil { texts(root).contains("跑步") }
        val list = root.findViewById<RecyclerView>(R.id.recyclerView1)
        // texts() counts shown views only, so the card's delete button is absent until the long
        // press.
        assertFalse(texts(list).contains("删除"))
        tap(list, "跑步", long = true)
        assertTrue(texts(list).contains("删除"))
        tap(list, "删除")
        // Deletion reaches the database and the list later, so the test waits for both.
        idleUntil { stored().isEmpty() && !texts(root).contains("跑步") }
        // A sample card: long press shows its delete button, which hides the card, also on the next visit.
        assertTrue(texts(root).contains("示例日程2"))
        tap(root, "示例日程2", long = true)
        tap(root, "删除")
        assertFalse(texts(root).contains("示例日程2"))
        activity.finish()
        // Reopening the page shows that the hidden sample card stays hidden on a new visit, while
        // the other sample remains.
        root = open(ScheduleFragment::class.java).second.requireView()
        assertFalse(texts(root).contains("示例日程2"))
        assertTrue(texts(root).contains("示例日程1"))
    }

    @Test
    fun newScheduleIsSavedAfterTheRewardedVideoAndEmptyContentIsRefused() {
        val (activity, page) = open(ScheduleAddFragment::class.java)
        val root = page.requireView()
        // Empty content is refused with a toast before any other check.
        tap(root, "保存")
        assertEquals("请输入日程内容", ShadowToast.getTextOfLatestToast())
        (view(root, "日程内容") as EditText).setText("跑步")
        (view(root, "备注") as EditText).setText("操场")
        // Each picker is accepted with its default value; the duration dialog's default comes out
        // as one second, shown as 00:00:01.
        tap(root, "开始日期")
        tap(ScheduleTestSupport.dialog(), "确定")
        tap(root, "结束日期")
        tap(ScheduleTestSupport.dialog(), "确定")
        tap(root, "时长")
        tap(ScheduleTestSupport.dialog(), "确定")
        assertTrue(texts(root).contains("00:00:01"))
        tap(root, "保存")
        idleUntil { stored().isNotEmpty() }
        // The saved row gets id 1, today's midnight for both dates, 1000 ms in both duration
        // fields, and both flags false.
        assertEquals(listOf(Schedule(1L, "跑步", today(), today(), 1_000L, 1_000L, "操场", false, false)), stored())
        // A successful save finishes the page.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun editedScheduleIsFilledInAndCanBeDeleted() {
        // 3,723,000 ms is 1 h 2 min 3 s, which the editor must show as 01:02:03.
        val run = Schedule(1L, "跑步", today(), today(), 3_723_000L, 3_723_000L, "操场", false, false)
        store(run)
        // Passing the item as a parcelable puts the editor in edit mode, titled 编辑日程, with a
        // delete button.
        val (activity, page) = open(ScheduleAddFragment::class.java, Bundle().apply { putParcelable("item", run) })
        val root = page.requireView()
        idle()
        val shown = texts(root)
        assertTrue(shown.toString(), shown.containsAll(listOf("编辑日程", "跑步", "操场", "01:02:03")))
        tap(root, "删除")
        idleUntil { stored().isEmpty() }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun countdownSavesEachSecondSurvivesReopeningAndFinishes() {
        val run = Schedule(1L, "跑步", today(), today(), 3_000L, 3_000L, "操场", false, false)
        store(run)
        // open(intent) takes one intent carrying both the page name and the item, as the list's
        // card tap sends it.
        var (activity, page) = open<ProgressFragment>(Intent(app, com.garvevia.base.base.FragmentAttachActivity::class.java)
            .putExtras(Bundle().apply { putSerializable("fragmentClass", ProgressFragment::class.java.name); putParcelable("item", run) }))
        var root = page.requireView()
        // The page opens paused, with 3000 ms remaining formatted as 00:00:03.
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("跑步", "操场", "剩余时间：00:00:03", "任务已暂停", "开始")))
        tap(root, "开始")
        // Once started, each elapsed second is saved: the first save drops timeRemaining from 3000
        // to 2000.
        idleUntil { stored().single().timeRemaining == 2_000L }
        assertTrue(texts(root).containsAll(listOf("剩余时间：00:00:02", "任务进行中...", "暂停")))
        tap(root, "暂停")
        // Three seconds of app time while paused change neither the saved time nor the ing flag.
        idle(3_000)
        assertEquals(listOf(2_000L, false), stored().single().let { listOf(it.timeRemaining, it.ing) })
        assertTrue(texts(root).containsAll(listOf("剩余时间：00:00:02", "任务已暂停", "开始")))
        // Leaving through back and destroying the activity must keep the saved 2000 ms.
        ScheduleTestSupport.leave(activity)
        val left = stored().single()
        assertEquals(2_000L, left.timeRemaining)
        // The page is reopened with the row read back from the database, so it resumes from 2000
        // ms.
        open<ProgressFragment>(Intent(app, com.garvevia.base.base.FragmentAttachActivity::class.java)
            .putExtras(Bundle().apply { putSerializable("fragmentClass", ProgressFragment::class.java.name); putParcelable("item", left) }))
            .let { activity = it.first; page = it.second }
        root = page.requireView()
        assertTrue(texts(root).contains("剩余时间：00:00:02"))
        tap(root, "开始")
        // App time passes a second at a time, as on a device, so each second's save lands before the next.
        repeat(3) { idle(1_000) }
        // With 2000 ms left, three one-second steps reach zero; the finish flag is saved and a
        // toast shown.
        idleUntil { stored().single().finish }
        assertEquals("进程已结束", ShadowToast.getTextOfLatestToast())
        // The finished page offers 编辑, which opens the editor with the same schedule, matched by
        // id.
        tap(root, "编辑")
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(ScheduleAddFragment::class.java.name, edit.page())
        assertEquals(1L, (edit.extras!!.get("item") as Schedule).id)
    }
}
