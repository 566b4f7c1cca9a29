/*
 * Shared helpers for the out tests: they reach the app's Room database through the Hilt component
 * and open pages in FragmentAttachActivity the way the app's openers do. They also read the screen
 * back as views, visible texts and adapter items. Waiting is handed to settle and settleUntil, so
 * idle and idleUntil share their timing. tap climbs from a matched view to the nearest ancestor
 * with a click listener, which lets a test name a button by any text inside it.
 */
package com.caldano.zscll.module.out

import com.caldano.zscll.settle
import com.caldano.zscll.settleUntil
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import com.caldano.zscll.data.db.dao.AppDatabase
import com.garvevia.base.base.BaseAdapter
import com.garvevia.base.base.FragmentAttachActivity
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** How the tests reach the out pages: as the Mine page's row and the pages' own openers open them, on the app's database. */
internal object OutTestSupport {
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * The generated Hilt component gives the same database instance the app injects, so rows
     * written here are the ones the pages read.
     */
    fun db() = ((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent).appDatabaseProvider.get() as AppDatabase

    /** The first column of each row of [sql] on the app's database. */
    fun column(sql: String): List<String> = runBlocking(Dispatchers.IO) {
        // Reads column 0 as a string for each row until moveToNext returns false, and use closes
        // the cursor; it runs on the IO dispatcher, off the main thread.
        db().query(sql, null).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
    }

    /**
     * execSQL binds args, in order, to the ? marks.
     */
    fun exec(sql: String, vararg args: Any) = runBlocking(Dispatchers.IO) { db().openHelper.writableDatabase.execSQL(sql, args) }

    /** FragmentAttachActivity with the page named by "fragmentClass", as the app's openers build it. */
    fun <F : Fragment> open(page: Class<F>, extras: Bundle = Bundle()): Pair<FragmentAttachActivity, F> {
        // The class name goes under "fragmentClass", which FragmentAttachActivity reads to choose
        // its page.
        extras.putSerializable("fragmentClass", page.name)
        return open(Intent(app, FragmentAttachActivity::class.java).putExtras(extras))
    }

    /** The activity [intent] asks for (an opener's intent), with its page. */
    fun <F : Fragment> open(intent: Intent): Pair<FragmentAttachActivity, F> {
        // setup takes the activity to resumed, and idle runs the work it posted before the page is
        // looked up at android.R.id.content.
        val activity = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        idle()
        @Suppress("UNCHECKED_CAST")
        return activity to activity.supportFragmentManager.findFragmentById(android.R.id.content) as F
    }

    /** The page the app asked to open last. */
    fun opened(): Intent = shadowOf(app).nextStartedActivity

    /**
     * null when the intent names no page.
     */
    fun Intent.page(): String? = getStringExtra("fragmentClass")

    /** The dialog shown last. */
    fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /** Runs what is due, frames and the 200 ms click debounce included. */
    fun idle(ms: Long = 250) = settle(ms)

    /**
     * Every condition is awaited under the same label.
     */
    fun idleUntil(done: () -> Boolean) = settleUntil("the awaited state", done)

    /**
     * Depth first, each parent before its children, and the root included.
     */
    fun views(root: View): List<View> = listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The texts the user sees. */
    fun texts(root: View) = views(root).filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }

    /** The shown view with the word [text] (or its hint, or its description). */
    fun view(root: View, text: String): View = views(root).first {
        // A view matches by its content description, its text or its hint, and only while it is
        // shown.
        it.isShown && (it.contentDescription?.toString() == text ||
            it is TextView && (it.text.toString() == text || it.hint?.toString() == text))
    }

    /** Taps the clickable view that holds the word [text]. */
    fun tap(root: View, text: String) {
        var v: View? = view(root, text)
        // Climbs to the first ancestor with a click listener; past the root v becomes null, which
        // error reports.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: error("nothing to tap at $text")).performClick()
        // The idle after the click lets the 200 ms debounce and any posted work pass.
        idle()
    }

    /** The items of the list [recycler] shows. */
    @Suppress("UNCHECKED_CAST")
    fun <T> items(recycler: RecyclerView): List<T> = (recycler.adapter as BaseAdapter<T>?)?.currentList.orEmpty()
}
