/*
 * Turns an error-message value into a short toast on the fragment's context, and drops null or
 * blank values.
 */
package com.caldano.zscll.module.weather

import android.widget.Toast

/** Observer of the weather's error message: a non-blank message is toasted, blank ones clear it silently. */
class LocationResultCallback(val fragment: NewWeatherFragment) : (Any?) -> Unit {
    override fun invoke(message: Any?) {
        // The cast accepts only a String or null; a value of any other type throws
        // ClassCastException.
        val msg = message as String?
        if (msg.isNullOrBlank()) return
        // requireContext throws if the fragment is not attached when the message arrives.
        Toast.makeText(fragment.requireContext(), msg, Toast.LENGTH_SHORT).show()
    }
}
