/*
 * Provides the shared setup and view-driving helpers for the search page tests: world() starts
 * StandInServer and sets the clock, location and permissions, start() builds a
 * FragmentAttachActivity from intent extras, and the rest find views, texts and rows under the
 * decor view and tap them. Every tap and search is followed by idle(), so callers read the screen
 * only after pending work has run.
 */
package com.caldano.zscll.module.home

import com.caldano.zscll.settle
import com.caldano.zscll.settleUntil
import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.di.AppComponent
import com.caldano.zscll.data.db.dao.AppDatabase
import com.garvevia.base.base.FragmentAttachActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.time.Duration

/** How the tests reach the search pages: the home tab's search bar, then the openers of each page. */
internal object SearchTestSupport {
    const val SHANGHAI = "31.2304,121.4737,上海市,310000"
    val app get() = RuntimeEnvironment.getApplication()

    fun world(location: String = SHANGHAI) {
        StandInServer.start()
        // Buses run 05:30-23:00 in the stand-in data: its clock is set to mid-morning, so a run at night sees them too.
        System.setProperty("zscll.standin.time", "10:00")
        System.setProperty("zscll.amap.location", location)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    fun db() = ((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent).appDatabaseProvider.get() as AppDatabase

    /**
     * Asks the DAO on Dispatchers.IO and blocks until it answers, so the check can run inside an
     * idleUntil condition.
     */
    fun followed(num: String, first: String, last: String) = runBlocking(Dispatchers.IO) { db().cityPunchDao().isCollected(num, first, last) }

    /** The search page as the home tab's search bar opens it (city name and adcode). */
    fun openSearch(city: String = "上海市", adcode: String = "310000"): FragmentAttachActivity =
        start(Bundle().apply {
            putString("INTENT_SELECT_CITY", city)
            putString("INTENT_SELECT_CITY_ADCODE", adcode)
            putSerializable("fragmentClass", BusLineFragment::class.java.name)
        })

    fun start(extras: Bundle): FragmentAttachActivity {
        val intent = Intent(app, FragmentAttachActivity::class.java).putExtras(extras)
        // setup() takes the activity through create, start and resume, and idle() then lets its
        // first loads run.
        return Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get().also { idle() }
    }

    /** The page the activity started, opened the same way. */
    fun FragmentActivity.openNext(): FragmentAttachActivity = start(shadowOf(this).nextStartedActivity.extras!!)

    @Suppress("UNCHECKED_CAST")
    fun <F : Fragment> FragmentActivity.page() = supportFragmentManager.findFragmentById(android.R.id.content) as F

    fun Intent.page(): String? = getStringExtra("fragmentClass")

    /** Types [keyword] and taps the search button. */
    fun FragmentActivity.search(keyword: String) {
        // Fills the first EditText and lets its listeners run before tapping the view whose
        // content description is 搜索.
        views(root).filterIsInstance<EditText>().first().setText(keyword)
        idle()
        tap(views(root).first { it.contentDescription == "搜索" })
    }

    val FragmentActivity.root: View get() = window.decorView

    fun idle() = settle()

    /** Lets the main looper and the background work run until [done]. */
    fun idleUntil(what: String, done: () -> Boolean) = settleUntil(what, done)

    /**
     * Depth-first list of root and every view under it, parents before children.
     */
    fun views(root: View): List<View> = listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Only shown TextViews count, including subclasses such as EditText and Button.
     */
    fun texts(root: View) = views(root).filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }

    fun FragmentActivity.texts() = texts(root)

    /** The shown views with id [id] (rows of a list). */
    fun FragmentActivity.rows(id: Int) = views(root).filter { it.id == id && it.isShown }

    /** Taps the clickable view that shows [text]. */
    fun FragmentActivity.tapText(text: String) {
        var v: View? = views(root).first { it.isShown && it is TextView && it.text.toString() == text }
        // The text itself may not be clickable, so the walk climbs to the nearest parent with a
        // click listener; first throws if no shown text matches.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        tap(v ?: error("nothing to tap at $text"))
    }

    fun tap(view: View) {
        view.performClick()
        idle()
    }
}
