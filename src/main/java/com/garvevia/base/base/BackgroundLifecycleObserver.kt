/*
 * Watches a lifecycle for a stop followed by a start. On such a start it opens the app's launcher
 * activity again, with FROM_BACKGROUND set. The flag starts false, so the first start after
 * creation does nothing.
 */
package com.garvevia.base.base

import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * When the app comes back from the background, opens the splash page again to show its
 * back-from-background ad; that page then closes and the user is where they were.
 */
class BackgroundLifecycleObserver(private val app: BaseApp) : DefaultLifecycleObserver {

    private var inBackground = false

    override fun onStop(owner: LifecycleOwner) {
        inBackground = true
    }

    override fun onStart(owner: LifecycleOwner) {
        // The flag is cleared before launching, so each return from the background opens at most
        // one splash page.
        if (!inBackground) return
        inBackground = false
        // With no launch intent there is nothing to open. NEW_TASK is needed because the start
        // comes from the application context, not from an activity.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)?.component ?: return
        app.startActivity(
            Intent().setComponent(launcher)
                .putExtra(BaseSplashActivity.FROM_BACKGROUND, true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
