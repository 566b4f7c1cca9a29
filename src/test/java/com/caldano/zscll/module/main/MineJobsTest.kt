/*
 * Checks the two Mine tab rows that stay on the page: both build MainActivity, switch to the Mine
 * tab and click a row of llItem by position, then read the clipboard, toasts, started activities
 * and shown dialogs.
 */
package com.caldano.zscll.module.main

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.widget.RadioButton
import com.caldano.zscll.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The Mine tab's items that open no page: contact us and check version. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs two seconds of main looper time so work posted after a click has happened.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun mine(): MineFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // radio_4 switches MainActivity to the Mine tab, whose fragment is then found by its tag.
        main.findViewById<RadioButton>(R.id.radio_4).performClick()
        settle()
        return main.supportFragmentManager.findFragmentByTag("MineFragment") as MineFragment
    }

    @Test
    fun contactUsCopiesTheAddressAndSaysSo() {
        mine().binding.llItem.getChildAt(1).performClick()
        settle()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("contact@mail.example", clip.getItemAt(0).text.toString())
        assertEquals("邮箱已复制到剪贴板，您可以将邮件发送到此地址与我们取得联系", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun checkVersionDoesNothing() {
        val mine = mine()
        settle()
        // Empties the queue of started activities, resets toasts and counts shown dialogs, so
        // anything the row click causes stands out.
        while (shadowOf(app).nextStartedActivity != null) Unit
        ShadowToast.reset()
        val dialogs = ShadowDialog.getShownDialogs().size
        mine.binding.llItem.getChildAt(4).performClick()
        settle()
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(ShadowToast.getLatestToast())
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
    }
}
