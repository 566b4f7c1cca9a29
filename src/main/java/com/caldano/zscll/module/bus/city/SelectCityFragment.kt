/*
 * Shows the city picker: a city list beside a letter index, both backed by SelectCityViewModel.
 * Taps come in through CityItemClickListener and the keyboard search through
 * CityEditorActionListener, and the letter taps and the search both end in scrollToCity. The
 * highlighted letter follows the list because viewModel.selectedCity is written whenever the list
 * stops scrolling or jumps to a city.
 */
package com.caldano.zscll.module.bus.city

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvevia.base.base.BaseVmFragment
import com.garvevia.base.base.CallbackDispatcher
import com.caldano.zscll.data.helper.LiveDataObserver
import com.caldano.zscll.databinding.FragmentSelectCityBinding
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import ui.ActivityBarHelper
import app.ad.util.CommonUtils

@AndroidEntryPoint
class SelectCityFragment : Hilt_SelectCityFragment<FragmentSelectCityBinding>() {
	val viewModel: SelectCityViewModel by viewModels()
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		ActivityBarHelper.setup(requireActivity())
		binding.setPage(this)
		binding.setVm(viewModel)
		binding.recyclerViewLetter.addItemDecoration(
			GridSpacingItemDecoration(1, CommonUtils.dpToPx(0), false)
		)
		binding.recyclerView.addItemDecoration(
			GridSpacingItemDecoration(1, CommonUtils.dpToPx(0), false)
		)
		binding.setOnItemClick(
			CityItemClickListener(
				this, 0
			)
		)
		viewModel.searchText.observe(viewLifecycleOwner, LiveDataObserver(CallbackDispatcher(this, 2)))
		binding.setOnItemClickLetter(CityItemClickListener(this, 1))
		//滑动城市列表
		binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				// State 0 is SCROLL_STATE_IDLE, so the letter updates once when scrolling settles
				// rather than on every frame. The top city's first value indexes letterList to
				// find its letter.
				if (newState == 0) {
					val linearLayoutManager =
						recyclerView.layoutManager as LinearLayoutManager
					val x = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
					val citySelect = viewModel.cityList.value!![x]
					viewModel.selectedCity.value =
						viewModel.letterList.value!![citySelect.first]
				}
			}
		})
		binding.etCity.setOnEditorActionListener(CityEditorActionListener(this, 0))
	}
	/**
	 * Jumps to the first city whose name contains cityName and selects that city's letter. A query
	 * that matches nothing leaves both the list and the selection unchanged. For example, with
	 * cities [x, y, xy], the query y stops at index 1, and scrollToPositionWithOffset(1, 0) pins
	 * that city to the top.
	 */
	fun scrollToCity(cityName: String) {
		val linearLayoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
		var x = -1
		for (listIndex in viewModel.cityList.value!!) {
			if (listIndex.name!!.contains(cityName)) {
				x = viewModel.cityList.value!!.indexOf(listIndex)
				break
			}
		}
		if (x >= 0) {
			linearLayoutManager.scrollToPositionWithOffset(x, 0)
			val citySelect = viewModel.cityList.value!![x]
			viewModel.selectedCity.value = viewModel.letterList.value!![citySelect.first]
		}
	}
}
