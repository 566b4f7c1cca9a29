package com.caldano.zscll.module.main

import android.os.Bundle
import android.view.View
import com.caldano.zscll.databinding.FragmentMineBinding
import dagger.hilt.android.AndroidEntryPoint

/** The "Mine" tab: feedback, contact, privacy policies, user agreement, version. */
@AndroidEntryPoint
class MineFragment : Hilt_MineFragment<FragmentMineBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.page = this
    }
}
