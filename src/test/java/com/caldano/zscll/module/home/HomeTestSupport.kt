package com.caldano.zscll.module.home

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.caldano.zscll.module.main.MainActivity
import com.garvevia.base.base.FragmentAttachActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.time.Duration

/** How the tests reach the home pages: tab 1 of MainActivity, or FragmentAttachActivity as the app's openers build it. */
internal object HomeTestSupport {
    const val SHANGHAI = "31.2304,121.4737,上海市,310000"
    val app get() = RuntimeEnvironment.getApplication()

    fun world(location: String? = SHANGHAI, grantLocation: Boolean = true) {
        StandInServer.start()
        if (location == null) System.clearProperty("zscll.amap.location") else System.setProperty("zscll.amap.location", location)
        if (grantLocation) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /** The app's tab 1. */
    fun homeTab(): Pair<MainActivity, HomeFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shown += activity
        idle()
        return activity to activity.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment
    }

    fun <F : Fragment> open(page: Class<F>, extras: Bundle = Bundle()): Pair<FragmentAttachActivity, F> {
        extras.putSerializable("fragmentClass", page.name)
        val intent = Intent(app, FragmentAttachActivity::class.java).putExtras(extras)
        val activity = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        shown += activity
        idle()
        @Suppress("UNCHECKED_CAST")
        return activity to activity.supportFragmentManager.findFragmentById(android.R.id.content) as F
    }

    /** Pages opened here; [idle] draws them, as a device's frames would. */
    private val shown = mutableListOf<FragmentActivity>()

    /**
     * Runs the main looper, then draws the open pages once: Robolectric's legacy graphics draw no
     * frames, and Compose lays out the views it hosts (the home content) only when it is drawn.
     */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        shown.removeAll { it.isDestroyed }
        shown.map { it.window.decorView }.filter { it.width > 0 && it.height > 0 }.forEach {
            it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)))
        }
    }

    fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    fun views(root: View): List<View> = listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    fun texts(root: View) = views(root).filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }

    fun tap(view: View) {
        view.performClick()
        idle()
    }

    fun FragmentActivity.nextPage(): Intent? = shadowOf(this).nextStartedActivity

    fun Intent.page(): String? = getStringExtra("fragmentClass")
}
