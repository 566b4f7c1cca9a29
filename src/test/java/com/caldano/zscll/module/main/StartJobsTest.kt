package com.caldano.zscll.module.main

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import com.caldano.zscll.R
import com.garvevia.base.base.BaseSplashActivity
import com.garvevia.base.base.FragmentAttachActivity
import ext.sp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The start chain's jobs beside the agreement-and-tabs flow of com.caldano.zscll.StartChainTest. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

    private fun agreementDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun firstRunAgreementDeclinedClosesWithoutGoingOn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle()
        agreementDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()

        assertTrue(splash.isFinishing)
        assertFalse(app.sp().getBoolean(BaseSplashActivity.READ_AND_AGREE, false))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun backTwiceWithinTwoSecondsLeaves() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()

        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(main.isFinishing)
        assertEquals("再次点击返回键退出应用", ShadowToast.getTextOfLatestToast())
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun minePageOpensTheBasePages() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<RadioButton>(R.id.radio_4).performClick()
        settle()
        val mine = main.supportFragmentManager.findFragmentByTag("MineFragment") as MineFragment
        val items = mine.binding.llItem
        val opened = listOf(0 to "com.garvevia.base.page.FeedbackActivity", 2 to "com.garvevia.base.page.PrivacyListActivity",
            3 to "com.garvevia.base.page.WebActivity")
        for ((index, page) in opened) {
            items.getChildAt(index).performClick()
            settle()
            val intent: Intent = shadowOf(app).nextStartedActivity
            assertEquals(FragmentAttachActivity::class.java.name, intent.component!!.className)
            assertEquals(page, intent.getStringExtra("fragmentClass"))
            val host = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
            settle()
            assertEquals(page, host.supportFragmentManager.findFragmentById(android.R.id.content)!!.javaClass.name)
        }
    }
}
