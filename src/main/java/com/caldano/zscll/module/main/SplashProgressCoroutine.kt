/*
 * Steps the splash progress bar from 1 to 90, pausing 50 ms before each step, about 4.5 seconds in
 * all.
 */
package com.caldano.zscll.module.main

import kotlinx.coroutines.delay

internal suspend fun SplashProgressCoroutine(activity: SplashActivity) {
    for (i in 0..89) {
        delay(50)
        val progressBar = activity.lazyAdContainer.value
        progressBar.progress = i + 1
    }
}
