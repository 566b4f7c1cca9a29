/*
 * Holds the application context and a second-precision, China-locale timestamp formatter for
 * history entries.
 */
package com.caldano.zscll.module.test

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Locale

class AmapTestHistoryStore(
    context: Context
) {
    val context: Context = context.applicationContext
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

}
