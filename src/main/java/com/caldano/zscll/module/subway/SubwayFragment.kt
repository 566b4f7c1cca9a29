/*
 * Shows the subway screen and updates the view model's city when another screen returns a chosen
 * city. The binding gets the view model, the fragment and an item click listener, and every city
 * value observed during the view's lifecycle is passed to CallbackDispatcher.
 */
package com.caldano.zscll.module.subway

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.caldano.zscll.databinding.FragmentSubwayBinding
import com.garvevia.base.base.CallbackDispatcher
import com.caldano.zscll.module.car.FragmentItemClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubwayFragment : Hilt_SubwayFragment<FragmentSubwayBinding>() {
    val viewModel: SubwayViewModel by viewModels()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result changes the city; a missing INTENT_SELECT_CITY extra sets it to null.
        if (resultCode == Activity.RESULT_OK) {
            viewModel.city.value = data?.extras?.getString("INTENT_SELECT_CITY")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.also {
            it.viewModel = viewModel
            it.page = this
            it.onItemClick = FragmentItemClickListener(this, 9)
        }
        // This also fires for the value set in onActivityResult once the view is observing again.
        viewModel.city.observe(viewLifecycleOwner) {
            CallbackDispatcher(this, 17)(it)
        }
    }
}
