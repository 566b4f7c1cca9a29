/*
 * Hosts a bus search screen: data binding gets the fragment and its BusLineViewModel, and city
 * arguments seed the ViewModel. Typed text and the keyboard action drive the search, and item taps
 * record history or toggle line follows.
 */
package com.caldano.zscll.module.home

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.caldano.zscll.R
import com.caldano.zscll.databinding.FragmentBusLineBinding
import com.caldano.zscll.module.home.model.BusSearchItem
import com.caldano.zscll.module.home.model.BusSearchItemType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BusLineFragment :
  Hilt_BusLineFragment<FragmentBusLineBinding>() {

  val viewModel: BusLineViewModel by viewModels()

  /**
   * Dispatches on the clicked view's id; ids other than the row root and the like icon are
   * ignored.
   */
  internal fun handleItemClick(view: View, item: BusSearchItem) {
    when (view.id) {
      R.id.item_bus_search_root -> {
        val vm = viewModel
        // Runs in viewModelScope on IO, so the history write is not cancelled when this fragment's
        // view is destroyed.
        vm.viewModelScope.launch(Dispatchers.IO) { vm.addHistory(item) }
        com.bumptech.glide.c.h(this, item, viewModel.city.value, viewModel.cityCode.value)
      }

      R.id.item_bus_search_like_iv -> {
        val vm = viewModel
        // Only LINE items can be followed; like taps on other item types do nothing.
        if (item.type == BusSearchItemType.LINE) {
          vm.viewModelScope.launch(Dispatchers.IO) { vm.toggleFollowBusLine(item) }
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.setPage(this)
    binding.setViewmodel(viewModel)
    binding.setLifecycleOwner(viewLifecycleOwner)

    val vm = viewModel
    val selectedCity = arguments?.getString("INTENT_SELECT_CITY")
    val selectedCityCode = arguments?.getString("INTENT_SELECT_CITY_ADCODE")
    // Blank or missing arguments leave the ViewModel's current city and code unchanged.
    if (!selectedCity.isNullOrBlank()) vm.city.value = selectedCity
    if (!selectedCityCode.isNullOrBlank()) vm.cityCode.value = selectedCityCode

    vm.loadHistory()
    binding.etBusSearch.doAfterTextChanged { text -> viewModel.onKeywordChanged(text?.toString().orEmpty()) }
    binding.etBusSearch.setOnEditorActionListener { _, _, _ ->
      viewModel.onSearchAction()
      // Returning true consumes every editor action, so the keyboard's default handling does not
      // also run.
      true
    }
    binding.onHistoryItemClick = BusSearchItemClickListener(0, this)
    binding.onResultItemClick = BusSearchItemClickListener(1, this)
  }
}
