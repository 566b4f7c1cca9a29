package util

import java.text.SimpleDateFormat
import java.util.Locale

/** Start of the day "y-M-d" (as the date picker writes it) in epoch milliseconds, in the device's time zone. */
fun String.parseDate(): Long = SimpleDateFormat("yyyy-M-d", Locale.getDefault()).parse(this)!!.time
