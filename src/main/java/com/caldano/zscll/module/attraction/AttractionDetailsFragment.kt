/*
 * Displays a single attraction by giving the generated binding a lazily created Hilt view model
 * and this fragment, once the view exists.
 */
package com.caldano.zscll.module.attraction

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.caldano.zscll.databinding.FramentAttractionDetailsBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 景点详情
 */
@AndroidEntryPoint
class AttractionDetailsFragment : Hilt_AttractionDetailsFragment<FramentAttractionDetailsBinding>() {
    val viewModelLazy = viewModels<AttractionDetailsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading value creates the view model here, so it stays scoped to this fragment.
        binding.viewModel = viewModelLazy.value
        binding.page = this
    }
}
