/*
 * Sets up the notebook screen. It binds itself, the view model and the view's lifecycle owner to
 * the layout, and applies a start date from the arguments once. It takes each date confirmed in
 * the child picker as the selected day and runs observeNotebookState while the view exists.
 */
package com.caldano.zscll.module.calendar

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.caldano.zscll.databinding.FragmentNotebookBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 笔记本 Notebook
 *
 * 默认选中日期为进入时的“今天 00:00”。
 */
@AndroidEntryPoint
class NotebookFragment :
    Hilt_NotebookFragment<FragmentNotebookBinding>(),
    NotebookDatePickerHost {

    //region viewModel
    val viewModel by viewModels<NotebookViewModel>()
    //endregion

    //region view lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.page = this
        binding.viewmodel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // The key check matters because getLong returns 0 for a missing key, which would select
        // the epoch day.
        val initialDateMillis = arguments?.takeIf { bundle ->
            bundle.containsKey("key_selected_date_millis")
        }?.getLong("key_selected_date_millis")

        // 只在首次进入时应用传入的日期
        if (!viewModel.initialized) {
            // The flag lives in the view model, so a recreated view keeps the day already chosen
            // instead of reapplying the argument.
            viewModel.initialized = true
            initialDateMillis?.let { value ->
                viewModel.selectedDateMillis.value = NotebookViewModel.startOfDay(value)
            }
        }

        // The date confirmed in the picker becomes the memo's day.
        childFragmentManager.setFragmentResultListener("notebook_date_picker_result", viewLifecycleOwner) { _, result ->
            viewModel.selectedDateMillis.value = NotebookViewModel.startOfDay(result.getLong("result_date_millis"))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            observeNotebookState()
        }
    }

    //endregion

}
