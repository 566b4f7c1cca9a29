/*
 * Invokes one callback for every activity and fragment whose exact class is listed in classes.
 * Each created FragmentActivity is checked itself and also gets a fragment lifecycle callback
 * registered on its fragment manager, which then checks every fragment created there.
 */
package com.garvevia.base.ad

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.garvevia.base.base.BaseActivityCallbacks
import app.di.SwitchFunction1

public final class AdLifecycleCallbacks(
    classes: Collection<Class<*>>,
    callback: SwitchFunction1
) : BaseActivityCallbacks(0) {

    public val classes: Collection<Class<*>>

    public val callback: SwitchFunction1

    public val fragmentCallback: FragmentManager.FragmentLifecycleCallbacks

    init {
        this.classes = classes
        this.callback = callback

        // Create FragmentLifecycleCallbacks object
        this.fragmentCallback = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                super.onFragmentCreated(fm, f, savedInstanceState)
                // This is an exact class match: a subclass of a listed class does not trigger the
                // callback.
                if (classes.contains(f::class.java)) {
                    callback.invoke(f)
                }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        if (activity is FragmentActivity) {
            // Passing true also covers fragments nested in child fragment managers. The same
            // callback object is registered on each activity's manager, and activities that are
            // not a FragmentActivity are never checked.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(this.fragmentCallback, true)
            if (classes.contains(activity::class.java)) {
                callback.invoke(activity)
            }
        }
        return
    }
}
