/*
 * Drives the app's start in Robolectric: the first-run agreement on the splash, the double-back
 * exit from the tab screen, the ads shown on a tab switch and on return from the background, and
 * the Mine page's rows into the base pages. Each test builds its activity with Robolectric and
 * lets the main looper run through settle or settleUntil. It then reads what the app left behind:
 * intents started on the application shadow, toasts, dialogs and shared preferences. Only the ad
 * test depends on the switches that StandInServer serves.
 */
package com.caldano.zscll.module.main

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.startup.InitializationProvider
import com.caldano.zscll.App
import com.caldano.zscll.R
import com.caldano.zscll.settle
import com.caldano.zscll.settleUntil
import com.garvevia.base.base.BaseMineFragment
import com.garvevia.base.base.BaseSplashActivity
import com.garvevia.base.base.FragmentAttachActivity
import ext.sp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** The start chain's jobs beside the agreement-and-tabs flow of com.caldano.zscll.StartChainTest. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    companion object {
        /** Up before the app starts, so its ad switches (stubs/standin/data/config.json: all on) are fetched. */
        @BeforeClass
        @JvmStatic
        fun server() {
            StandInServer.start()
        }
    }

    /**
     * The application Robolectric built for this test; the preference and started-activity checks
     * all read from it, and each test gets a fresh one, so the agreement flag starts unset.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The newest dialog Robolectric recorded; on a first run the splash's agreement is expected to
     * be it, and the cast throws if the latest dialog is of another kind.
     */
    private fun agreementDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun firstRunAgreementDeclinedClosesWithoutGoingOn() {
        // setup() takes the splash through create, start and resume, so the agreement dialog is
        // already up when the first settle returns.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle()
        // The negative button is the decline.
        agreementDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()

        // Declining finishes the splash, leaves READ_AND_AGREE false and starts nothing, so
        // nextStartedActivity is null.
        assertTrue(splash.isFinishing)
        assertFalse(app.sp().getBoolean(BaseSplashActivity.READ_AND_AGREE, false))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun backTwiceWithinTwoSecondsLeaves() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()

        // The first press only warns: idling lets the toast be posted before its text is read.
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(main.isFinishing)
        assertEquals("再次点击返回键退出应用", ShadowToast.getTextOfLatestToast())
        // The second press follows with no idle, so no looper time passes and it falls inside the
        // two-second window, which finishes the activity.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun tabSwitchAndReturnFromBackgroundShowTheirAds() {
        // Android creates the manifest's providers as the app starts, Robolectric only on demand: the
        // androidx startup provider brings up ProcessLifecycleOwner, which BaseApp watches.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // impressions counts every ad shown; each step compares it with a count taken just before,
        // so ads shown earlier do not matter.
        val ads = (app as App).adController
        // The switches arrive from StandInServer off the main thread; until tab_inter is on, a tab
        // switch would show no interstitial.
        settleUntil("the ad switches") { ads.isKeyEnabled("tab_inter") }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<RadioButton>(R.id.radio_2).performClick()
        // A second of looper time lets the switch to the second tab, and anything it starts,
        // finish before the count is taken.
        settle(1_000)
        // Back to a tab already made: its interstitial is the one impression.
        var shown = ads.impressions
        main.get().findViewById<RadioButton>(R.id.radio_1).performClick()
        settleUntil("the tab's interstitial") { ads.impressions == shown + 1 }

        shown = ads.impressions
        // Pausing and stopping the only activity sends the process to the background, which
        // ProcessLifecycleOwner reports; a second passes before it returns.
        main.pause().stop()
        settle(1_000)
        main.start().resume()
        settleUntil("the return interstitial") { ads.impressions == shown + 1 }
        // BaseApp opens the splash again; it shows its own ad and closes without opening the tabs again.
        val intent = shadowOf(app).nextStartedActivity
        // The return intent names SplashActivity and carries FROM_BACKGROUND as true, which the
        // splash checks to decide that it should not open the tabs.
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra(BaseSplashActivity.FROM_BACKGROUND, false))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // shown + 2 counts the return interstitial and the splash's own ad, and the splash must
        // also have finished.
        settleUntil("the splash ad") { ads.impressions == shown + 2 && splash.isFinishing }
        // Drains every intent still queued: none may name MainActivity.
        assertFalse(generateSequence { shadowOf(app).nextStartedActivity }.any { it.component!!.className == MainActivity::class.java.name })
    }

    @Test
    fun minePageOpensTheBasePages() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // radio_4 opens the Mine tab, whose fragment is then found by the tag "MineFragment".
        main.findViewById<RadioButton>(R.id.radio_4).performClick()
        settle()
        val mine = main.supportFragmentManager.findFragmentByTag("MineFragment") as MineFragment
        val items = mine.binding.llItem
        // Taps row [index] of the Mine list and checks that FragmentAttachActivity was started
        // with [page] in "fragmentClass". It builds that activity from the same intent and returns
        // it with the root view of the page attached at android.R.id.content.
        fun open(index: Int, page: String): Pair<FragmentAttachActivity, ViewGroup> {
            items.getChildAt(index).performClick()
            settle()
            val intent: Intent = shadowOf(app).nextStartedActivity
            assertEquals(FragmentAttachActivity::class.java.name, intent.component!!.className)
            assertEquals(page, intent.getStringExtra("fragmentClass"))
            val host = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
            settle()
            val fragment = host.supportFragmentManager.findFragmentById(android.R.id.content)!!
            assertEquals(page, fragment.javaClass.name)
            return host to fragment.requireView() as ViewGroup
        }

        // Feedback: empty text is refused; written text goes out by e-mail and the page closes.
        val (feedback, form) = open(0, "com.garvevia.base.page.FeedbackActivity")
        // The form is read by position: child 1 is the text field and child 2 the submit button.
        val submit = form.getChildAt(2) as Button
        submit.performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        (form.getChildAt(1) as EditText).setText("  换乘信息很有用  ")
        submit.performClick()
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("换乘信息很有用", mail.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(feedback.isFinishing)

        // The privacy list: a row opens its document in the web page.
        val (_, privacy) = open(2, "com.garvevia.base.page.PrivacyListActivity")
        // Child 1 of the privacy list is the agreement row; it asks for WebActivity with
        // agreementUrl as "url".
        privacy.getChildAt(1).performClick()
        val document = shadowOf(app).nextStartedActivity
        assertEquals("com.garvevia.base.page.WebActivity", document.getStringExtra("fragmentClass"))
        assertEquals(BaseMineFragment.agreementUrl, document.getStringExtra("url"))

        // The user agreement row: the web page loads the "url" extra.
        val (_, web) = open(3, "com.garvevia.base.page.WebActivity")
        // Child 1 of the web page is its WebView; the shadow records the last URL loaded, which
        // must be requestTarget.
        assertEquals(BaseMineFragment.requestTarget, shadowOf(web.getChildAt(1) as WebView).lastLoadedUrl)
    }
}
