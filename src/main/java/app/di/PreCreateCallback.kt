/*
 * Before each activity is created, styles its status bar and navigation bar through
 * ActivityBarHelper, then lets the base callback run its own pre-create step.
 */
package app.di

import android.app.Activity
import android.os.Bundle
import com.garvevia.base.base.BaseActivityCallbacks
import ui.ActivityBarHelper

class PreCreateCallback(ctx: Int) : BaseActivityCallbacks(ctx) {
    override fun onActivityPreCreated(activity: Activity, bundle: Bundle?) {
        ActivityBarHelper.setupStatusBar(activity)
        ActivityBarHelper.setupNavigationBar(activity)
        super.onActivityPreCreated(activity, bundle)
    }
}
