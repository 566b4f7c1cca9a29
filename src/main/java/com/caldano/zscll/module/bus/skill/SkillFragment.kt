/*
 * Opens the skill detail screen for a chosen type. The layout receives this fragment as page, so
 * its views can call openSkillDetail with a type. That method packs the type into the intent
 * extras and starts FragmentAttachActivity, naming SkillDetailFragment as the fragment to host.
 */
package com.caldano.zscll.module.bus.skill

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.util.getOwnerContext
import com.caldano.zscll.databinding.FragmentSkillBinding
import dagger.hilt.android.AndroidEntryPoint
import ui.ActivityBarHelper

@AndroidEntryPoint
class SkillFragment :
    Hilt_SkillFragment<FragmentSkillBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ActivityBarHelper.setup(requireActivity())
        binding.page = this
    }

    fun openSkillDetail(type: Int) {
        // "type" is the key SkillDetailViewModel reads from its saved state.
        val arguments: Bundle? = bundleOf("type" to type)
        val intent = Intent(getOwnerContext(this), FragmentAttachActivity::class.java)
        val extras = arguments ?: Bundle()
        // FragmentAttachActivity hosts the fragment named by this extra
        extras.putSerializable("fragmentClass", "com.caldano.zscll.module.bus.skill.SkillDetailFragment")
        intent.putExtras(extras)
        // Started with request code 0 and no launch options bundle.
        startActivityForResult(intent, 0, null)
    }
}
