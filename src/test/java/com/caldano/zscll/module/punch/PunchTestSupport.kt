/*
 * Gives the check-in tests the database the app's Hilt component provides, a way to open a page,
 * and ways to find and tap views by text. open writes the fragment class name into the extras and
 * sets up a FragmentAttachActivity, which places that fragment in android.R.id.content. tap climbs
 * from the matched view to the first ancestor with a click listener. Every open and tap ends with
 * idle, so posted work and debounced clicks have run before the caller asserts.
 */
package com.caldano.zscll.module.punch

import com.caldano.zscll.settle
import com.caldano.zscll.settleUntil
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.di.AppComponent
import com.caldano.zscll.data.db.dao.AppDatabase
import com.caldano.zscll.data.db.entity.CityPunch
import com.garvevia.base.base.FragmentAttachActivity
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** How the tests reach the check-in pages: as the Mine page's row opens them, on the app's own database. */
internal object PunchTestSupport {
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * Goes through the generated component, so the tests work on the database the app's own pages
     * are given.
     */
    fun db() = ((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent).appDatabaseProvider.get() as AppDatabase

    /**
     * clear() zeroes every field first, so the result is local midnight; the month is 1-based
     * here, e.g. day(2024, 5, 1) sets Calendar month 4, which is May.
     */
    fun day(y: Int, m: Int, d: Int) = Calendar.getInstance().apply { clear(); set(y, m - 1, d) }.timeInMillis

    /**
     * Blocks the test thread on the IO dispatcher until every insert has finished.
     */
    fun store(vararg punches: CityPunch) = runBlocking(Dispatchers.IO) { punches.forEach { db().punchRecordDao().insert(it) } }

    /**
     * Takes only the first emission of the records flow, which is the table as it is now.
     */
    fun stored(): List<CityPunch> = runBlocking(Dispatchers.IO) { db().punchRecordDao().getAllRecords().first() }

    /** FragmentAttachActivity with the page named by "fragmentClass", as the app's openers build it. */
    fun <F : Fragment> open(page: Class<F>, extras: Bundle = Bundle()): Pair<FragmentAttachActivity, F> {
        extras.putSerializable("fragmentClass", page.name)
        val intent = Intent(app, FragmentAttachActivity::class.java).putExtras(extras)
        val activity = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        // Settles before the fragment lookup, so the page's view and its posted work exist when
        // the caller gets it.
        idle()
        @Suppress("UNCHECKED_CAST")
        return activity to activity.supportFragmentManager.findFragmentById(android.R.id.content) as F
    }

    /** Runs what is due, frames and the 200 ms click debounce included. */
    fun idle() = settle()

    fun idleUntil(done: () -> Boolean) = settleUntil("the awaited state", done)

    /**
     * Walks the tree depth first, parent before children, so view() returns the outermost match.
     */
    fun views(root: View): List<View> = listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    fun texts(root: View) = views(root).filterIsInstance<TextView>().map { it.text.toString() }

    /** The view showing [text] (or its hint), or the view described by it. */
    fun view(root: View, text: String): View =
        views(root).first { (it is TextView && (it.text.toString() == text || it.hint?.toString() == text)) || it.contentDescription == text }

    /** Taps the clickable view that holds the word [text]. */
    fun tap(root: View, text: String) {
        // view throws NoSuchElementException when no view carries the text, before the walk
        // starts.
        var v: View? = view(root, text)
        // Labels rarely hold a listener themselves, so the walk climbs to the row or button that
        // does; if no ancestor has one, error fails the test.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: error("nothing to tap at $text")).performClick()
        idle()
    }

    fun Intent.page(): String? = getStringExtra("fragmentClass")
}
