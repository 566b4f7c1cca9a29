/*
 * Static helpers callable from Java: one-time SDK initialization, background task dispatch,
 * network type detection, Hilt entry-point lookup, debounced clicks and opening a calendar screen.
 * init is synchronized and guarded by initialized, so only the first call stores the application
 * context, start time and parameters in AppContextHolder. That call also starts CrashMonitor,
 * optionally sets up EventReporter, and then posts InitRunnable to the default handler. None of
 * the other helpers read initialized.
 */
package sdk.init

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.baidu.oauth.sdkbqt.auth.g
import com.bumptech.glide.f
import com.bytedance.e.c.gy.c.c
import com.bytedance.e.c.y.z_2
import com.bytedance.e.z.e.c.a_2
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.util.getOwnerContext
import com.caldano.zscll.module.test.CrashMonitor
import e0.PermissionRequestCallback
import app.ad.util.CommonUtils
import f4.DebouncedClickListener
import h1.EventReporter
import h1.TaskRunnable
import i3.InitRunnable
import app.speech.MultiRoleHandler

public object AppHelper {
    @JvmField
    public var initialized: Boolean = false

    @JvmStatic
    public fun runTask(callback: f): Unit {
        val params = arrayOf(com.bumptech.glide.d.g(""))
        val handler = MultiRoleHandler(callback, 7)
        val task = g()
        task.a_6 = handler
        task.execute(*params)
    }

    @JvmStatic
    public fun executeAsync(content: String?): Unit {
        // Null content is ignored, and no executor holder is created for it.
        if (content != null) {
            // lazily create the shared executor holder
            if (a_2.a == null) {
                synchronized(a_2::class.java) {
                    // The second null check inside the class lock stops two threads from each
                    // creating an instance after both pass the first check.
                    if (a_2.a == null) {
                        a_2.a = a_2()
                    }
                }
            }
            val task = TaskRunnable(content)
            // If b_3 is null, the task is dropped without any error.
            a_2.b_3?.execute(task)
        }
    }

    @JvmStatic
    public fun getEntryPoint(context: android.content.Context, entryPoint: Class<*>): Any? {
        // Looking up through the Application that owns the context means any Context, including an
        // Activity, reaches the application-level component.
        return dagger.hilt.EntryPoints.get(dagger.hilt.android.internal.Contexts.getApplication(context.applicationContext), entryPoint)
    }

    @JvmStatic
    public fun getNetworkType2(context: Context): String {
        var networkType: c = c.MOBILE
        try {
            val connectivityManager: ConnectivityManager? = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (connectivityManager == null) {
                networkType = c.NONE
            } else {
                val netInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                if (netInfo != null && netInfo.isAvailable) {
                    val nType: Int = netInfo.type
                    if (ConnectivityManager.TYPE_WIFI == nType) {
                        networkType = c.WIFI
                    } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                        val tm: TelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        when (tm.networkType) {
                            // These subtype codes are reported as 3G and 13 as 4G. Any other code,
                            // for example 0, falls back to plain mobile.
                            3, 5, 6, 8, 9, 10, 12, 14, 15 -> networkType = c.MOBILE_3G
                            13 -> networkType = c.MOBILE_4G
                            else -> networkType = c.MOBILE
                        }
                    } else {
                        networkType = c.MOBILE
                    }
                } else {
                    networkType = c.NONE
                }
            }
        } catch (e: Throwable) {
            // Any error thrown during detection reports mobile rather than none.
            networkType = c.MOBILE
        }

        // NONE, or any value not listed below, leaves this empty, and that empty string is what
        // callers get for no network.
        var netType: String = ""
        try {
            when (networkType) {
                c.WIFI -> netType = "wifi"
                c.MOBILE_2G -> netType = "2g"
                c.MOBILE_3G -> netType = "3g"
                c.MOBILE_4G -> netType = "4g"
                c.MOBILE -> netType = "mobile"
                else -> {}
            }
        } catch (ignored: Exception) {
        }

        return netType
    }

    /**
     * 针对按钮点击事件加入防抖逻辑的 OnClickListener 扩展。
     */
    @JvmStatic
    public fun View.setDebouncedClickListener(
        block: (View) -> Unit
    ) {
        // 200L is passed as the window together with the block, and this listener replaces any
        // click listener already set on the view.
        setOnClickListener(DebouncedClickListener(200L, block))
    }

    @JvmStatic
    public fun openNewYearCalendar(lifecycleOwner: LifecycleOwner, selectedDateMillis: Long): Unit {
        // The selected date travels under key_selected_date_millis, and the fragment class name is
        // added to the same bundle before it is attached to the intent.
        val bundle: Bundle = bundleOf("key_selected_date_millis" to selectedDateMillis)
        val context: Context = lifecycleOwner.getOwnerContext()
        val calendarNewIntent = Intent(context, FragmentAttachActivity::class.java)
        bundle.putSerializable(
            "fragmentClass",
            "com.caldano.zscll.module.calendar.NewYearCalendarFragment"
        )
        calendarNewIntent.putExtras(bundle)
        // Only a Fragment or an Activity can start an activity for a result (request code 0 here).
        // Any other LifecycleOwner throws IllegalStateException after the intent has been built.
        when (lifecycleOwner) {
            is Fragment -> {
                lifecycleOwner.startActivityForResult(calendarNewIntent, 0, null)
            }

            is Activity -> {
                lifecycleOwner.startActivityForResult(calendarNewIntent, 0, null)
            }

            else -> {
                throw IllegalStateException()
            }
        }
    }

    @Synchronized
    @JvmStatic
    public fun init(
        context: Context?,
        config: AppParams?,
        isAutoReportEnabled: Boolean,
        logEnabled: Boolean,
        isMainProcess: Boolean
    ) {
        // Later calls return here without changes, even when they pass different arguments.
        if (initialized) return

        // This check comes after the flag, so a null context passed after a successful init
        // returns quietly instead of throwing.
        if (context == null) {
            throw IllegalArgumentException("context must be not null.")
        }

        var c: Context = context
        // An Activity or other non-Application context is swapped for its application context
        // before it is stored in the holder.
        if (c !is Application) {
            c = context.applicationContext
        }

        AppContextHolder.startTime = System.currentTimeMillis()
        AppContextHolder.context = c
        // This PermissionRequestCallback, built with 3, is used here only to carry the context and
        // config into AppContextHolder.params.
        val params = PermissionRequestCallback(3)
        params.context = c
        params.config = config
        AppContextHolder.params = params
        CrashMonitor.initialize(c)

        // The reporter is created when either flag is true, but z_2 is attached only for
        // auto-reporting. With isAutoReportEnabled false and logEnabled true, the instance exists
        // without impl.
        if (isAutoReportEnabled || logEnabled) {
            if (EventReporter.instance == null) {
                EventReporter.instance = EventReporter()
            }
            val reporter = EventReporter.instance
            if (isAutoReportEnabled) {
                reporter.impl = z_2(c)
            }
        }

        // The flag is set before InitRunnable is posted, so any later call returns early even
        // while the posted work is still pending.
        initialized = true

        // The !! throws if defaultHandler() returns null. The runnable receives the application
        // context and isMainProcess.
        CommonUtils.defaultHandler()!!.post(InitRunnable(2, c, isMainProcess))
    }
}
