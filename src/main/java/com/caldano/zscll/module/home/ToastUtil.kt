/*
 * A singleton of unrelated helpers: precondition checks, colour blending, vendor ROM detection,
 * app log JSON building, listing Monday-start weeks in a range, Calendar field comparisons and
 * main-thread toasts. buildAppLog builds a device header on its first call and reuses that same
 * object afterwards. isMiui probes once and keeps its answer in the shared CarNavigator.isMiui
 * flag, not in this object. getWeeksInRange changes settings on the Calendar it is given, so the
 * caller's instance keeps Monday as first day and 7 minimal days afterwards.
 */
package com.caldano.zscll.module.home

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.fragment.app.Fragment
import app.ad.util.CommonUtils
import java.io.BufferedReader
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import navigation.CarNavigator
import org.json.JSONArray
import org.json.JSONObject
import sdk.init.AppContextHolder
import sdk.init.ParamProvider

object ToastUtil {
    /**
     * Set to true after the first probe, whether or not the class was found. It is not volatile,
     * so two threads calling at the same time may both probe.
     */
    var miuiChecked = false
    /**
     * It is assigned at the start of the builder block, before any field is put. If building fails
     * part way, the partly filled object stays cached and is never rebuilt.
     */
    @Volatile
    var cachedDeviceHeader: JSONObject? = null

    fun checkState(condition: Boolean, message: String, vararg args: Any?) {
        if (!condition) {
            // The message is formatted only when the check fails.
            throw IllegalStateException(String.format(message, *args))
        }
    }

    /**
     * Each channel moves linearly from `from` toward `to` by the ratio passed through clampUnit,
     * and truncates toward zero. For example, alpha 255 to 0 at 0.5 gives 255 + (-127) = 128.
     */
    fun blendColor(ratio: Float, from: Int, to: Int): Int {
        val t = CommonUtils.clampUnit(ratio)
        val a = Color.alpha(from) + ((Color.alpha(to) - Color.alpha(from)) * t).toInt()
        val r = Color.red(from) + ((Color.red(to) - Color.red(from)) * t).toInt()
        val g = Color.green(from) + ((Color.green(to) - Color.green(from)) * t).toInt()
        val b = Color.blue(from) + ((Color.blue(to) - Color.blue(from)) * t).toInt()
        return Color.argb(a, r, g, b)
    }

    fun getEmuiVersion(): String? {
        var version: String? = null
        var bufferedReader: BufferedReader? = null
        try {
            // Reads the first line that getprop prints for this property. If starting or reading
            // the process throws, the method returns null.
            bufferedReader = BufferedReader(
                InputStreamReader(Runtime.getRuntime().exec("getprop ${"ro.build.version.emui"}").inputStream),
                1024
            )
            version = bufferedReader.readLine()
            bufferedReader.close()
        } catch (_: Throwable) {
        }
        // This second close covers the case where readLine threw before the close inside the try.
        try { bufferedReader?.close() } catch (_: Throwable) {}
        return version
    }

    /**
     * Each frame is written as "  at Class.method(File:line)" followed by a newline, and a frame
     * without a file name shows "null". thread_number is always 1.
     */
    fun getMainThreadStackTrace(): JSONObject {
        val stackTrace = Looper.getMainLooper().thread.stackTrace
        return JSONObject().apply {
            put("thread_number", 1)
            val sb = StringBuilder()
            stackTrace.forEach { element ->
                val name = element.className
                sb.append("  at ").append(name).append(".")
                sb.append(element.methodName).append("(")
                sb.append(element.fileName).append(":")
                sb.append(element.lineNumber).append(")\n")
            }
            put("mainStackFromTrace", sb.toString())
        }
    }

    fun buildAppLog(map: Map<String, Any?>): JSONObject {
        return JSONObject().apply {
            // 1. 公共参数
            put("magic_tag", "ss_app_log")

            // 1.1 获取设备信息 Header
            if (cachedDeviceHeader == null) {
                // The header takes aid, app_version, version_code, update_version_code and channel
                // from the first map passed in. Later calls ignore those entries in their maps.
                val context = AppContextHolder.context
                try {
                    val obj = JSONObject().apply {
                        cachedDeviceHeader = this
                        put("os", "Android")
                        put("platform", "Android")
                        put("sdk_lib", "Android")
                        // For example, a release "11" is sent as "11.0", while "8.1.0" is kept as
                        // it is.
                        put("os_version", Build.VERSION.RELEASE.let { if (it.contains(".")) it else "$it.0" })
                        put("os_api", Build.VERSION.SDK_INT)
                        put("use_apm_sdk", "1")
                        put("sdk_version", 138)
                        put("sdk_version_code", 138)
                        put("sdk_version_name", "0.0.1-alpha.18-cloud")
                        
                        // If the model string does not contain the brand, the brand is prefixed,
                        // so brand "Foo" with model "X1" becomes "Foo X1". The check is
                        // case-sensitive.
                        var model = Build.MODEL
                        val brand = Build.BRAND
                        if (model == null) {
                            model = brand
                        } else if (brand != null && !model.contains(brand)) {
                            model = "$brand $model"
                        }
                        put("device_model", model)
                        put("device_brand", brand)
                        put("device_manufacturer", Build.MANUFACTURER)
                        // Only aid is turned into a string, so a missing aid becomes "null". A
                        // null value for any other key removes that key from the header.
                        put("aid", "${map["aid"]}")
                        put("app_version", map["app_version"])
                        put("version_code", map["version_code"])
                        put("update_version_code", map["update_version_code"])
                        put("manifest_version_code", map["version_code"])
                        put("channel", map["channel"])
                        put("bd_did", AppContextHolder.getDeviceIdProvider().getDeviceId())
                        put("package", context.packageName)
                        put("display_name", context.applicationInfo.name)
                    }
                    // Custom parameters go into the same cached header. Any exception here or
                    // above is swallowed.
                    addCustomParams(obj)
                } catch (_: Exception) {}
            }

            // 构造 JSON
            val local_time = System.currentTimeMillis() / 1000
            put("header", cachedDeviceHeader)
            put("local_time", local_time)

            // 2. launch 事件
            val launchArray = JSONArray()
            launchArray.put(JSONObject().apply {
                val now = System.currentTimeMillis()
                put("local_time_ms", now)
                put("tea_event_index", 10001)
                put("session_id", UUID.randomUUID().toString())
                // Every call creates a new random session_id. The datetime uses the device's
                // default time zone.
                put("datetime", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(now)))
            })
            put("launch", launchArray)

        }
    }

    /**
     * Loads the provider's parameters once into params.cachedParams. It then copies every entry
     * whose key is non-empty and whose value is non-null into a "custom" object on obj. It does
     * nothing if appParams or obj is null.
     */
    @Suppress("UNCHECKED_CAST")
    fun addCustomParams(obj: JSONObject?) {
        AppContextHolder.appParams?.let { params ->
            obj ?: return
            if (params.cachedParams == null) {
                params.cachedParams = (params.provider as ParamProvider).loadParams()
            }
            val map = params.cachedParams as Map<String, Any?>?
            if (map != null) {
                try {
                    val customObj = JSONObject().apply {
                        for (key in map.keys) {
                            if (!TextUtils.isEmpty(key)) {
                                val value = map[key]
                                if (value != null) {
                                    put(key, value)
                                }
                            }
                        }
                    }
                    obj.put("custom", customObj)
                } catch (_: Exception) {
                    val ctx = AppContextHolder.context
                }
            }
        }
    }

    fun isEmui(emuiVersion: String?): Boolean {
        var emui = emuiVersion
        if (TextUtils.isEmpty(emui)) {
            // A blank argument is replaced by the getprop value.
            emui = getEmuiVersion()
        }
        // True on the version prefix, otherwise on a brand or manufacturer prefix. Each check is
        // case-insensitive in the default locale.
        if (!TextUtils.isEmpty(emui) && emui!!.lowercase(Locale.getDefault()).startsWith("emotionui")) {
            return true
        }
        try {
            if (!TextUtils.isEmpty(Build.BRAND) && Build.BRAND.lowercase(Locale.getDefault())
                    .startsWith("huawei")
            ) {
                return true
            }
            return !TextUtils.isEmpty(Build.MANUFACTURER) && Build.MANUFACTURER.lowercase(
                Locale.getDefault()
            ).startsWith("huawei")
        } catch (throwable: Throwable) {
            return false
        }
    }

    fun getWeeksInRange(
        calendarInstance: Calendar,
        startDate: Long,
        endDate: Long,
        displayStartDate: Boolean,
        displayEndDate: Boolean,
    ): ArrayList<ArrayList<Long>> {
        // A start or end of 0 means unbounded, so the order check only applies when both are set.
        if (startDate != 0L && endDate != 0L && startDate > endDate) {
            throw Exception("startDate > endDate")
        }

        val start = lazy(com.loper7.date_time_picker.ext.b(startDate, calendarInstance))

        val end = lazy(com.loper7.date_time_picker.ext.a_2(endDate, calendarInstance))

        val result = arrayListOf<ArrayList<Long>>()
        // One block of weeks is built for every year from start.value to end.value, inclusive.
        for (year in (start.value as Number).toInt()..(end.value as Number).toInt()) {
            if (year < 1900 || year > 9999) {
                throw NullPointerException("The year must be within 1900-9999")
            }
            calendarInstance.firstDayOfWeek = Calendar.MONDAY
            calendarInstance.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            // With 7 minimal days, week 1 begins on the year's first Monday. December 31 then
            // always falls in week 52 or 53 of its own year.
            calendarInstance.minimalDaysInFirstWeek = 7
            calendarInstance.set(Calendar.YEAR, year)
            val yearWeeks = arrayListOf<ArrayList<Long>>()
            // 以当年 12 月 31 日所在周数作为最后一周
            calendarInstance.set(year, Calendar.DECEMBER, 31, 0, 0, 0)
            val time = calendarInstance.time
            calendarInstance.firstDayOfWeek = Calendar.MONDAY
            calendarInstance.minimalDaysInFirstWeek = 7
            calendarInstance.time = time
            val lastWeekOfYear = calendarInstance.get(Calendar.WEEK_OF_YEAR)
            for (weekIndex in 1..lastWeekOfYear) {
                if (year < 1900 || year > 9999) {
                    throw NullPointerException("The year must be within 1900-9999")
                }
                calendarInstance.firstDayOfWeek = Calendar.MONDAY
                calendarInstance.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                calendarInstance.minimalDaysInFirstWeek = 7
                calendarInstance.set(Calendar.YEAR, year)
                calendarInstance.set(Calendar.WEEK_OF_YEAR, weekIndex)
                val weekDays = arrayListOf<Long>()
                for (i in 0 until 7) {
                    // Days are fixed 24-hour steps from Monday, so across a daylight-saving change
                    // later days are an hour off midnight. The largest step, 6 × 86400000, still
                    // fits in an Int.
                    weekDays.add(calendarInstance.timeInMillis + i * 86400000)
                }
                yearWeeks.add(weekDays)
            }
            result.addAll(yearWeeks)
        }

        val resultIterator = result.iterator()
        while (resultIterator.hasNext()) {
            val weekDays = resultIterator.next()
            // A week is dropped if its Sunday entry is before startDate or its Monday is after
            // endDate. Entries are day starts, so a startDate at noon on a Sunday drops that week.
            if (startDate > 0 && weekDays.last() < startDate || endDate > 0 && weekDays[0] > endDate) {
                resultIterator.remove()
                continue
            }
            // When the start date is not to be shown, the week matched against startDate by
            // CommonUtils.isSameDay is removed.
            if (!displayStartDate && CommonUtils.isSameDay(weekDays, startDate)) {
                resultIterator.remove()
                continue
            }
            if (!displayEndDate && CommonUtils.isSameDay(weekDays, endDate)) {
                resultIterator.remove()
            }
        }

        return result
    }

    /**
     * Each finer check builds on the coarser one, and fields are read in each Calendar's own time
     * zone. As member extensions, these can only be called with ToastUtil as a receiver in scope.
     */
    fun Calendar.isSameDay(calendar2: Calendar): Boolean {
        return isSameYear(calendar2) && this[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
    }

    fun Calendar.isSameHour(calendar2: Calendar): Boolean {
        return isSameDay(calendar2) && this[Calendar.HOUR_OF_DAY] == calendar2[Calendar.HOUR_OF_DAY]
    }

    fun Calendar.isSameMinute(calendar2: Calendar): Boolean {
        return isSameHour(calendar2) && this[Calendar.MINUTE] == calendar2[Calendar.MINUTE]
    }

    fun Calendar.isSameMonth(calendar2: Calendar): Boolean {
        return isSameYear(calendar2) && this[Calendar.MONTH] == calendar2[Calendar.MONTH]
    }

    fun Calendar.isSameYear(calendar2: Calendar): Boolean {
        return this[Calendar.YEAR] == calendar2[Calendar.YEAR]
    }

    /**
     * Each of these aliases goes to showToast.
     */
    @JvmStatic
    fun showFragmentToast(fragment: Fragment, message: String) = showToast(fragment, message)

    fun show(fragment: Fragment, message: String) = showToast(fragment, message)

    fun show(context: Context, message: String) = showToast(context, message)

    fun showMessage(fragment: Fragment, message: String) = showToast(fragment, message)

    fun toast(context: Context, message: String) = showToast(context, message)

    @JvmStatic
    fun showToast(fragment: Fragment, message: String): Any? {
        // Returns null without showing anything when the fragment has no activity.
        return fragment.activity?.let { showToast(it, message) }
    }

    @JvmStatic
    fun showToast(context: Context, message: CharSequence) {
        // Posting to the main looper lets any thread call this. The toast appears later, after
        // this method has returned.
        Handler(Looper.getMainLooper()).post { android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show() }
    }

    fun isMiui(): Boolean {
        // The class probe runs only once. When the class is missing, the method returns whatever
        // CarNavigator.isMiui already holds.
        if (!miuiChecked) {
            try {
                Class.forName("miui.os.Build")
                CarNavigator.isMiui = true
            } catch (e: Exception) {
                // Ignore
            }
            miuiChecked = true
        }
        return CarNavigator.isMiui
    }
}
