/*
 * A city picker screen. It binds itself and its view model into the layout and loads the CSV city
 * list each time its view is created. It then publishes the full list, refilters it on every text
 * change, and syncs the highlighted letter section with the first visible row once scrolling
 * stops.
 */
package com.caldano.zscll.module.home

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldano.zscll.data.bean.CitySelect
import com.caldano.zscll.databinding.FragmentHomeCitySelectBinding
import com.caldano.zscll.module.car.FragmentItemClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeCitySelectFragment : Hilt_HomeCitySelectFragment<FragmentHomeCitySelectBinding>() {
    
    val viewModel by viewModels<HomeCitySelectViewModel>()
    private val csvRepository by lazy { HomeCityCsvRepository(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.page = this
        binding.vm = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // allCities is assigned before the first publish and before the text listener, so every
        // search filters the full list. A failed read leaves it empty.
        viewModel.allCities = csvRepository.loadCities()
        viewModel.publishCities(viewModel.allCities)
        binding.etHomeCityQuery.doAfterTextChanged {
            viewModel.search(it?.toString())
        }
        binding.onItemClickLetter = CitySelectItemClickListener(this)
        binding.recyclerHomeCity.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The section is only updated once scrolling settles, so it does not change on
                    // every scroll frame.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return

                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                    val cities = viewModel.filteredCities.value.orEmpty()
                    // This stops early when nothing is visible (position -1) or when the position
                    // falls outside the current filtered list.
                    if (firstVisiblePosition !in cities.indices) return

                    val headName = cities[firstVisiblePosition].firstLetter
                    // The section chosen is the first one whose name contains the row's first
                    // letter, ignoring case. For example, a top row with letter "B" selects the
                    // first section whose name contains "b".
                    val currentCity = viewModel.citySections.value.orEmpty()
                        .firstOrNull { it.name.orEmpty().contains(headName, ignoreCase = true) } ?: return
                    // Comparing first avoids setting an equal value, which would notify observers
                    // again.
                    if (viewModel.selectedCity.value != currentCity) {
                        viewModel.selectedCity.value = currentCity
                    }
                }
            })
        }
        binding.onItemClick = FragmentItemClickListener(this, 3)
    }
}
