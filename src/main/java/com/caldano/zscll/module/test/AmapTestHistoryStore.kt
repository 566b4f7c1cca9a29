package com.caldano.zscll.module.test

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Locale

class AmapTestHistoryStore(
    context: Context
) {
    private val appContext = context.applicationContext
    /**
     * A fixed locale keeps the formatted text independent of the device locale.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

}
