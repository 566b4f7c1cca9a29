package com.caldano.zscll

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.caldano.zscll.module.calendar.NewCalendarFragment
import com.caldano.zscll.module.home.HomeFragment
import com.caldano.zscll.module.main.MainActivity
import com.caldano.zscll.module.main.MineFragment
import com.caldano.zscll.module.main.SplashActivity
import com.caldano.zscll.module.weather.NewWeatherFragment
import com.garvevia.base.base.BaseSplashActivity
import ext.sp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import java.time.Duration

/** The start: App -> SplashActivity (agreement) -> MainActivity and its four tabs. */
@RunWith(RobolectricTestRunner::class)
class StartChainTest {

    @Test
    fun agreementLeadsToMainAndEachTabShowsItsPage() {
        StandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(app.sp().getBoolean(BaseSplashActivity.READ_AND_AGREE, false))
        assertTrue(splash.isFinishing)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        settle()
        val tabs = listOf(
            R.id.radio_2 to NewWeatherFragment::class.java,
            R.id.radio_3 to NewCalendarFragment::class.java,
            R.id.radio_4 to MineFragment::class.java,
            R.id.radio_1 to HomeFragment::class.java,
        )
        assertShown(main, HomeFragment::class.java)
        for ((radio, page) in tabs) {
            main.findViewById<View>(radio).performClick()
            settle()
            assertShown(main, page)
        }
    }

    private fun assertShown(main: MainActivity, page: Class<*>) {
        val shown = main.supportFragmentManager.fragments.filter { it.id == R.id.attach_layout && it.isVisible }
        assertEquals(listOf(page), shown.map { it.javaClass })
        assertTrue(shown[0].requireView().isShown)
    }

    /** Lets the main looper run about two seconds of app time while background work goes on. */
    private fun settle() {
        repeat(20) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
