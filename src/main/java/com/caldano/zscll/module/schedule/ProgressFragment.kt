/*
 * Runs a one-second timer on the main thread for the schedule held by ProgressViewModel, restarts
 * it whenever a new schedule is observed, and stops it when the view goes away. Each tick passes
 * the schedule to a new CallbackDispatcher built with this fragment and 16. stopTimer clears the
 * job, sets ing to false and saves progress. onResume runs checkFinish.
 */
package com.caldano.zscll.module.schedule

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.caldano.zscll.databinding.FragmentProgressBinding
import com.garvevia.base.base.CallbackDispatcher
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ui.ActivityBarHelper

@AndroidEntryPoint
class ProgressFragment : Hilt_ProgressFragment<FragmentProgressBinding>() {

    val viewModel: ProgressViewModel by viewModels()

    var timerJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vm = viewModel
        binding.page = this

        ActivityBarHelper.setDarkStatusBarText(requireActivity())

        // Cancelling the old job first keeps only one timer running when the schedule changes.
        viewModel.schedule.observe(viewLifecycleOwner) { schedule ->
            timerJob?.cancel()

            timerJob = lifecycleScope.launch(Dispatchers.Main) {
                while (isActive) {
                    CallbackDispatcher(this@ProgressFragment, 16)(schedule)
                    delay(1000)
                }
            }
        }
    }

    fun stopTimer() {
        timerJob?.cancel()
        timerJob = null
        viewModel.ing.value = false

        viewModel.saveProgress()
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch { checkFinish() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopTimer()
    }

    companion object {
        /**
         * Truncates to whole seconds, and hours are not capped at 24; for example, 3,725,999 ms is
         * 3725 s, shown as 01:02:05.
         */
        fun formatDuration(ms: Long): String {
            val totalSeconds = ms / 1000
            val h = totalSeconds / 3600
            val m = (totalSeconds % 3600) / 60
            val s = totalSeconds % 60
            return "%02d:%02d:%02d".format(h, m, s)
        }
    }
}
