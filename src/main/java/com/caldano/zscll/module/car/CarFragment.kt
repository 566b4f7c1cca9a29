/*
 * Shows the car list: binds itself and its view model to the layout, spaces items 15 dp apart in
 * one column, and hands item clicks to a listener built with mode 0.
 */
package com.caldano.zscll.module.car

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.caldano.zscll.databinding.FragmentCarBinding
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import app.ad.util.CommonUtils

/**
 * 车辆列表Fragment
 */
@AndroidEntryPoint
class CarFragment : Hilt_CarFragment<FragmentCarBinding>() {

    private val viewModel by viewModels<CarViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.page = this
        binding.vm = viewModel

        // The spacing is converted from dp so it scales with screen density.
        binding.recyclerView
            .addItemDecoration(
                GridSpacingItemDecoration(
                    1, CommonUtils.dpToPx(15), false
                )
            )
        binding.onItemClick = FragmentItemClickListener(this, 0)
    }
}
