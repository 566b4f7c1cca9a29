/*
 * Shows one subway line's stations in a horizontal list and keeps two binding flags in step with
 * the view model. After the binding gets the view model and page, stations are filled once, then
 * sortOrder and startStation are observed and each value is forwarded to SubwayDetailsListener.
 */
package com.caldano.zscll.module.subway

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.caldano.zscll.databinding.FragmentSubwayDetailsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubwayDetailsFragment : Hilt_SubwayDetailsFragment<FragmentSubwayDetailsBinding>() {
    val viewModel: SubwayDetailsViewModel by viewModels()
    private val adapter: SubwayDetailAdapter by lazy {
        SubwayDetailAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.also {
            it.viewModel = viewModel
            it.page = this
        }
        // Splits the line's site text on the arrow character into station names; a null detail or
        // site leaves stations null.
        viewModel.stations.value = viewModel.subwayDetail.value?.site?.split("\u2192")
        binding.recyclerView.let {
            // One span, orientation 0 is horizontal.
            it.layoutManager = StaggeredGridLayoutManager(1, 0)
            it.adapter = adapter
        }
        viewModel.sortOrder.observe(viewLifecycleOwner) {
            binding.isDown = (it == 1)
            SubwayDetailsListener(this, 0)(it)
        }
        viewModel.startStation.observe(viewLifecycleOwner) {
            // Relies on stations being set above; starting at the last station means running in
            // reverse.
            binding.isReverseRunning = (it == viewModel.stations.value?.lastOrNull())
            SubwayDetailsListener(this, 1)(it)
        }
    }
}
