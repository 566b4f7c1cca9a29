/*
 * Calls the activity's dataHelper.load, catching any Exception so the calling coroutine carries on
 * instead of failing.
 */
package com.caldano.zscll.module.main

internal suspend fun LoadProvinceBoundaryCoroutine(activity: MainActivity) {
    try {
        activity.dataHelper.load(activity)
    } catch (e: Exception) {
        e.message
    }
}
