/*
 * Shares one Gson; the top-level gson property returns that same instance.
 */
package com.caldano.zscll.data.helper

import com.google.gson.Gson

/**
 * The app's shared Gson for the JSON kept in Room columns (car photos, check-in notes).
 */
object GsonHelper {
    val gson: Gson = Gson()
}

val gson: Gson
    get() = GsonHelper.gson
