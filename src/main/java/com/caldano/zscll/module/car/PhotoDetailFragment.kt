package com.caldano.zscll.module.car

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.caldano.zscll.databinding.FragmentPhotoDetailBinding
import app.di.SwitchFunction0
import dagger.hilt.android.AndroidEntryPoint

/**
 * 照片详情Fragment
 */
@AndroidEntryPoint
class PhotoDetailFragment : Hilt_PhotoDetailFragment<FragmentPhotoDetailBinding>() {

    /**
     * Scoped to this fragment, so SavedStateHandle is filled from this fragment's arguments.
     */
    private val viewModel by viewModels<PhotoDetailViewModel>()
    /**
     * The photo form's view model, shared through the activity; built on first access, not when
     * the fragment is created.
     */
    @JvmField
    val carAddViewModel = lazy(SwitchFunction0(this, 5))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.page = this
        binding.vm = viewModel
    }
}
