/*
 * Gives the schedule tests the app's database, page openers that keep each activity's controller,
 * and view lookups limited to what is shown. open builds the FragmentAttachActivity from an intent
 * naming the fragment, records its ActivityController in controllers and settles the looper. leave
 * presses back and then drives that same controller through pause, stop and destroy, so it works
 * only for activities opened here. view and tap search shown views only, so a hidden button is
 * never matched.
 */
package com.caldano.zscll.module.schedule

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
import com.caldano.zscll.data.db.entity.Schedule
import com.garvevia.base.base.FragmentAttachActivity
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** How the tests reach the code and schedule pages: as the Mine page's rows open them, on the app's own database. */
internal object ScheduleTestSupport {
    val app get() = RuntimeEnvironment.getApplication()

    fun db() = ((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent).appDatabaseProvider.get() as AppDatabase

    /**
     * Blocks the test thread until every insert has finished.
     */
    fun store(vararg schedules: Schedule) = runBlocking(Dispatchers.IO) { schedules.forEach { db().scheduleDao().insert(it) } }

    fun stored(): List<Schedule> = runBlocking(Dispatchers.IO) {
        // Reads with a raw query rather than the DAO, ordered by id so comparisons with expected
        // lists are stable; columns are read by position, so they must follow the Schedule table's
        // column order.
        db().query("SELECT * FROM Schedule ORDER BY id", null).use { c ->
            generateSequence {
                // Once the cursor runs past the last row this yields null, which ends the
                // sequence.
                if (!c.moveToNext()) null
                else Schedule(c.getLong(0), c.getString(1), c.getLong(2), c.getLong(3), c.getLong(4), c.getLong(5),
                    if (c.isNull(6)) null else c.getString(6), c.getInt(7) != 0, c.getInt(8) != 0)
            }.toList()
        }
    }

    /** FragmentAttachActivity with the page named by "fragmentClass", as the app's openers build it. */
    fun <F : Fragment> open(page: Class<F>, extras: Bundle = Bundle()): Pair<FragmentAttachActivity, F> {
        extras.putSerializable("fragmentClass", page.name)
        return open(Intent(app, FragmentAttachActivity::class.java).putExtras(extras))
    }

    /** The activity [intent] asks for (an opener's intent), with its page. */
    fun <F : Fragment> open(intent: Intent): Pair<FragmentAttachActivity, F> {
        val controller = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup()
        val activity = controller.get()
        // Kept so that leave can end this exact activity's lifecycle.
        controllers[activity] = controller
        idle()
        @Suppress("UNCHECKED_CAST")
        return activity to activity.supportFragmentManager.findFragmentById(android.R.id.content) as F
    }

    /**
     * Keyed by activity; leave removes the entry, and its !! fails for an activity not opened
     * through open(intent).
     */
    private val controllers = mutableMapOf<android.app.Activity, org.robolectric.android.controller.ActivityController<FragmentAttachActivity>>()

    /** Leaves the page with the back key, as the user does. */
    fun leave(activity: FragmentAttachActivity) {
        // Back is dispatched first so the page's own back handling runs; the controller then
        // drives pause, stop and destroy explicitly.
        activity.onBackPressedDispatcher.onBackPressed()
        controllers.remove(activity)!!.pause().stop().destroy()
        idle()
    }

    /** The dialog shown last. */
    fun dialog(): View = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView

    /** Runs what is due, frames and the 200 ms click debounce included. */
    fun idle(ms: Long = 250) = settle(ms)

    fun idleUntil(done: () -> Boolean) = settleUntil("the awaited state", done)

    /**
     * Walks the tree depth first, parent before children, hidden views included; texts and view
     * filter afterwards.
     */
    fun views(root: View): List<View> = listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The texts the user sees. */
    fun texts(root: View) = views(root).filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }

    /** The shown view with the word [text] (or its hint). */
    fun view(root: View, text: String): View =
        views(root).first { it.isShown && it is TextView && (it.text.toString() == text || it.hint?.toString() == text) }

    /** Taps (or long-presses) the clickable view that holds the word [text]. */
    fun tap(root: View, text: String, long: Boolean = false) {
        var v: View? = view(root, text)
        // For a long press the walk stops at the first long-clickable ancestor; for a tap, at the
        // first one with a click listener.
        while (v != null && !(if (long) v.isLongClickable else v.hasOnClickListeners())) v = v.parent as? View
        val target = v ?: error("nothing to tap at $text")
        if (long) target.performLongClick() else target.performClick()
        // Settles after the click, so its effects and any started activity are in place before the
        // caller reads them.
        idle()
    }

    fun Intent.page(): String? = getStringExtra("fragmentClass")
}
