/*
 * Opens app pages inside FragmentAttachActivity under Robolectric and gives view-tree helpers for
 * assertions. The Class overload puts the page's class name under "fragmentClass" and hands the
 * intent to the Intent overload. That overload builds and sets up the activity, settles, then
 * returns the activity together with the fragment placed in android.R.id.content.
 */
package com.caldano.zscll.module.subway

import com.caldano.zscll.settle
import com.caldano.zscll.settleUntil
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garvevia.base.base.FragmentAttachActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** How the tests reach the subway pages: FragmentAttachActivity with "fragmentClass", as the app's openers build it. */
internal object SubwayTestSupport {
    val app get() = RuntimeEnvironment.getApplication()

    fun <F : Fragment> open(intent: Intent): Pair<FragmentActivity, F> {
        val activity = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        idle()
        // The cast to F is unchecked, so a hosted fragment of another type raises
        // ClassCastException where the caller uses it typed, not here.
        @Suppress("UNCHECKED_CAST")
        return activity to activity.supportFragmentManager.findFragmentById(android.R.id.content) as F
    }

    fun <F : Fragment> open(page: Class<F>, extras: Bundle = Bundle()): Pair<FragmentActivity, F> {
        // putSerializable writes into the caller's bundle, so a Bundle reused across calls keeps
        // the last page name.
        extras.putSerializable("fragmentClass", page.name)
        return open(Intent(app, FragmentAttachActivity::class.java).putExtras(extras))
    }

    fun idle() = settle()

    fun idleUntil(what: String, done: () -> Boolean) = settleUntil(what, done)

    /**
     * Walks depth first, each parent before its children: a root holding A (with child A1) and B
     * gives root, A, A1, B.
     */
    fun views(root: View): List<View> = listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    fun texts(root: View) = views(root).filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }

    fun tap(view: View) {
        view.performClick()
        idle()
    }
}
