/*
 * Sets the window's bar colours and inset behaviour on an activity. Callers choose either the
 * plain coloured bars through setup, or an edge-to-edge page with a transparent status bar,
 * optionally with dark icons.
 */
package ui

import android.app.Activity
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.caldano.zscll.R

/** Colours of the status and navigation bars. */
object ActivityBarHelper {

    /** The status bar in the app colour; only the window colour, so it may run before onCreate. */
    @JvmStatic
    fun setupStatusBar(activity: Activity) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.app_color)
    }

    /** A black navigation bar; only the window colour, so it may run before onCreate. */
    @JvmStatic
    fun setupNavigationBar(activity: Activity) {
        activity.window.navigationBarColor = Color.BLACK
    }

    /** Both bars as set before the activity was created. */
    @JvmStatic
    fun setup(activity: Activity) {
        // The two calls touch different window fields, so their order does not matter.
        setupStatusBar(activity)
        setupNavigationBar(activity)
    }

    /** The page draws under a transparent status bar. */
    @JvmStatic
    fun setTransparentStatusBar(activity: Activity) {
        // With decor fitting off, the content is laid out under the status bar, so the page must
        // pad itself by the insets or its top is covered.
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    /** Dark status bar icons, for a light page behind the bar. */
    @JvmStatic
    fun setDarkStatusBarText(activity: Activity) {
        // Only the status bar icons change; the navigation bar's appearance is left as it was.
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
    }
}
