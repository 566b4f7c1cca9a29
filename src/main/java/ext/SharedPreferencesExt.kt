package ext

import android.content.Context
import android.content.SharedPreferences

/** The app's default preferences. */
fun Context.sp(): SharedPreferences = getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)
