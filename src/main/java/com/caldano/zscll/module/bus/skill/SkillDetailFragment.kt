/*
 * Shows one skill's news: the view model's saved type picks one of four fixed News groups, and
 * that group is copied into newsLiveData for the layout bound through vm. The observer follows the
 * view lifecycle, so it runs again for each new view and on every type change.
 */
package com.caldano.zscll.module.bus.skill

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.caldano.zscll.databinding.FragmentSkillDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import ui.ActivityBarHelper

@AndroidEntryPoint
class SkillDetailFragment :
    Hilt_SkillDetailFragment<FragmentSkillDetailBinding>() {
    val viewModel: SkillDetailViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = viewModel
        ActivityBarHelper.setup(requireActivity())

        // Show the news group that matches the selected type
        viewModel.type.observe(viewLifecycleOwner) { type ->
            viewModel.newsLiveData.value = when (type) {
                0 -> viewModel.group1News
                1 -> viewModel.group2News
                2 -> viewModel.group3News
                3 -> viewModel.group4News
                else -> emptyList()
            }
        }
    }
}
