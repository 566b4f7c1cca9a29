package com.caldano.zscll.module.schedule

import androidx.lifecycle.lifecycleScope
import com.caldano.zscll.module.home.HomeUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Subtracts 1000 ms and saves once per second. Example: 3000 ms gives three ticks ending at 0.
 * Clearing running stops the loop early.
 */
fun ProgressFragment.countdown() = lifecycleScope.launch {
    while (getViewModel().timeRemaining.value!! > 0 && getViewModel().running.value == true) {
        getViewModel().timeRemaining.value = getViewModel().timeRemaining.value!! - 1000
        getViewModel().remainingTimeText.value =
            "剩余时间：" + ProgressFragment.formatDuration(getViewModel().timeRemaining.value!!)
        getViewModel().saveProgress()
        delay(1000)
    }
    // Pausing also exits the loop, so only a non-positive remainder marks the schedule finished.
    if (getViewModel().timeRemaining.value!! <= 0) {
        getViewModel().running.value = false
        getViewModel().finished.value = true
        getViewModel().saveProgress()
        HomeUtils.showFragmentToast(this@countdown, "进程已结束")
    }
}
