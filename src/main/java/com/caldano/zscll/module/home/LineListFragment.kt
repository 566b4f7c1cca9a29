/*
 * Shows the user's followed lines in a list and opens a line's detail screen when a row is tapped.
 * The view model's LiveData feeds the adapter rows and switches between the list and an
 * empty-state text, and a popup from the action bar writes the chosen bus/subway filter back into
 * the view model. A tap turns the stored CollectLineItem into a BusSearchItem by filling blank
 * fields from fallbacks, with the city code resolved through resolveCityCode. The detail action
 * then runs as a suspend call in the view's lifecycle scope.
 */
package com.caldano.zscll.module.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldano.zscll.R
import com.caldano.zscll.databinding.DialogPopupHomeBinding
import com.caldano.zscll.databinding.FragmentLineListBinding
import com.caldano.zscll.module.home.model.BusSearchItem
import com.caldano.zscll.module.home.model.BusSearchItemType
import com.caldano.zscll.module.home.model.HomePopupFilterType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import subway.CollectLineItem

@AndroidEntryPoint
class LineListFragment : Hilt_LineListFragment<FragmentLineListBinding>() {
    val viewModel by viewModels<LineListViewModel>()
    val followAdapterLazy = lazy { LineReminderCalendarHelper(requireContext()) }
    lateinit var stationAdapter: LineStationCardAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = viewModel
        // The adapter is rebuilt each time the view is created, and every row tap goes through the
        // companion's openLineDetail.
        stationAdapter = LineStationCardAdapter { lineItem ->
            openLineDetail(this, lineItem)
        }

        binding.liebiaoWodeguanzhuRv.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = stationAdapter
            // With no item animator, rows changed by submitList redraw in place instead of running
            // change animations.
            itemAnimator = null
        }

        viewModel.uiItems.observe(viewLifecycleOwner) { items ->
            stationAdapter.submitList(items)
        }

        // The empty text and the list are shown exclusively, so exactly one is visible for each
        // emitted value.
        viewModel.emptyState.observe(viewLifecycleOwner) { isEmpty ->
            binding.wenziWodeguanzhuKongTv.isVisible = isEmpty
            binding.liebiaoWodeguanzhuRv.isVisible = !isEmpty
        }
        binding.actionBar.setOnClickListener { showFilterPopup() }
    }

    // Bus, subway or both: the choice filters the list.
    fun showFilterPopup() {
        val popup = DialogPopupHomeBinding.inflate(layoutInflater, null, false)
        val window = PopupWindow(popup.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val buttons = mapOf(R.id.rb_bus to HomePopupFilterType.BUS, R.id.rb_subway to HomePopupFilterType.SUBWAY, R.id.rb_bus_subway to HomePopupFilterType.BUS_SUBWAY)
        // The current filterType must be one of the three mapped values, or first throws; the
        // check runs before the listener is attached, so preselecting does not write back or
        // dismiss the popup.
        popup.dialogPopupFilterGroup.check(buttons.entries.first { it.value == viewModel.filterType.value }.key)
        popup.dialogPopupFilterGroup.setOnCheckedChangeListener { _, id ->
            viewModel.filterType.value = buttons[id]
            window.dismiss()
        }
        window.showAsDropDown(binding.actionBar)
    }

    /**
     * Builds the action for this fragment and item and invokes it at once, suspending until it
     * returns.
     */
    suspend fun openLineDetailAction(item: BusSearchItem) = OpenLineDetailAction(this, item)()

    /**
     * Does exactly what openLineDetailAction does.
     */
    suspend fun openSearchItem(item: BusSearchItem) = OpenLineDetailAction(this, item)()

    // Falls back from the given code to the arguments, the activity intent, the first followed line and finally Beijing.
    fun resolveCityCode(cityCode: String): String {
        return cityCode.ifBlank {
            arguments?.getString("INTENT_SELECT_CITY_ADCODE").orEmpty()
        }.ifBlank {
            activity?.intent?.getStringExtra("INTENT_SELECT_CITY_ADCODE").orEmpty()
        }.ifBlank {
            viewModel.lineListLiveData.value?.firstOrNull()?.cityCode.orEmpty()
        }.ifBlank {
            "110000"
        }
    }

    companion object {
        internal fun openLineDetail(fragment: LineListFragment, lineItem: CollectLineItem) {
            val line = lineItem.collectLine
            // ifBlank treats whitespace as blank and trim runs last, so num "" and busLineName "
            // 12 " give "12".
            val lineName = line.num.ifBlank { line.busLineName }.ifBlank { line.busLineNum }.trim()
            val item = if (lineName.isBlank()) {
                null
            } else {
                val stationName = line.stationName.ifBlank { line.first }.ifBlank { lineItem.stationName }.trim()
                val endStation = line.last.ifBlank { line.busEndstation }.ifBlank { "终点站未知" }
                // Id, number and station fields fall back to the name or station already chosen,
                // and a blank city code runs the whole resolveCityCode chain starting from an
                // empty string.
                BusSearchItem(
                    BusSearchItemType.LINE,
                    lineName,
                    "开往 $endStation",
                    line.busLineId.ifBlank { lineName },
                    line.busLineNum.ifBlank { lineName },
                    line.busStation.ifBlank { stationName },
                    endStation,
                    stationName,
                    line.cityCode.ifBlank { fragment.resolveCityCode("") },
                    true,
                )
            }
            // A line with no usable name shows a toast and opens nothing.
            if (item == null) {
                ToastUtil.showToast(fragment.requireContext(), "线路信息不完整，暂时无法打开详情")
                return
            }
            // Needs a live view, because viewLifecycleOwner throws otherwise; the launched action
            // is cancelled when the view is destroyed.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.openLineDetailAction(item)
            }
        }
    }
}
