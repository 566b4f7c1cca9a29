/*
 * Formats number picker values as a year, hour or minute label, chosen by kind.
 */
package com.caldano.zscll.module.calendar

import android.widget.NumberPicker
import java.util.Locale

/**
 * 日期选择器 NumberPicker 的 Formatter。
 * kind: 0=年（"2024年"）, 1=时（"09时"）, 其他=分（"05分"）
 */
internal class PickerValueFormatter(
    private val kind: Int
) : NumberPicker.Formatter {
    override fun format(value: Int): String {
        return when (kind) {
            0 -> "${value}年"
            // Hours and minutes are zero-padded to two digits, so 9 becomes "09时" and 5 becomes
            // "05分".
            1 -> String.format(Locale.CHINA, "%02d时", value)
            else -> String.format(Locale.CHINA, "%02d分", value)
        }
    }
}
