package com.caldano.zscll.module.schedule

import androidx.lifecycle.lifecycleScope
import com.caldano.zscll.module.home.HomeUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Subtracts 1000 ms and saves once per second. Example: 3000 ms gives three ticks ending at 0.
 * Clearing ing stops the loop early.
 */
fun ProgressFragment.countdown() = lifecycleScope.launch {
    while (viewModel.timeRemaining.value!! > 0 && viewModel.ing.value == true) {
        viewModel.timeRemaining.value = viewModel.timeRemaining.value!! - 1000
        viewModel.remainingTimeText.value =
            "剩余时间：" + ProgressFragment.formatDuration(viewModel.timeRemaining.value!!)
        viewModel.saveProgress()
        delay(1000)
    }
    // Pausing also exits the loop, so only a non-positive remainder marks the schedule finished.
    if (viewModel.timeRemaining.value!! <= 0) {
        viewModel.ing.value = false
        viewModel.finished.value = true
        viewModel.saveProgress()
        HomeUtils.showFragmentToast(this@countdown, "进程已结束")
    }
}
