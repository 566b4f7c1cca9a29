package com.caldano.zscll.module.main

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.caldano.zscll.R
import com.caldano.zscll.module.calendar.NewCalendarFragment
import com.caldano.zscll.module.home.HomeFragment
import com.caldano.zscll.module.weather.NewWeatherFragment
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

@RunWith(RobolectricTestRunner::class)
class StartChainTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

    private fun agreementDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun firstRunAgreementAcceptedStoresItAndOpensTheMainPage() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle()
        agreementDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()

        assertTrue(app.sp().getBoolean(BaseSplashActivity.READ_AND_AGREE, false))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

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
    fun tabsShowTheirPagesAndBackTwiceLeaves() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        fun shown(): Fragment = main.supportFragmentManager.fragments.single { it.id == R.id.attach_layout && !it.isHidden }

        assertTrue(shown() is HomeFragment)
        val pages = mapOf(R.id.radio_2 to NewWeatherFragment::class.java, R.id.radio_3 to NewCalendarFragment::class.java,
            R.id.radio_4 to MineFragment::class.java, R.id.radio_1 to HomeFragment::class.java)
        for ((radio, page) in pages) {
            main.findViewById<RadioButton>(radio).performClick()
            settle()
            assertEquals(page, shown().javaClass)
        }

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
        val items = (mine.binding.llItem)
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
