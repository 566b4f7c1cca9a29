/*
 * Closes the hosting activity when loading the view model's schedule reports false.
 */
package com.caldano.zscll.module.schedule

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun ProgressFragment.checkFinish() = lifecycleScope.launch {
    if (!viewModel.loadSchedule()) {
        activity?.finish()
    }
}
