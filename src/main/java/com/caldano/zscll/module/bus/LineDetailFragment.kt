/*
 * Shows one bus line's details from extras on the hosting activity's intent. The fragment copies
 * those extras into the view model, builds the collect record, and keeps only the saved
 * collections from LitePal that match the line. It then connects two horizontal lists, the line
 * map and the real-time arrivals, to view-model LiveData, and starts the view model's load only
 * after the data observers are attached. Arrival results are written back into the same intent and
 * returned with RESULT_OK, and the collect result sets the collect status.
 */
package com.caldano.zscll.module.bus

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.garvevia.base.base.BaseAdapter
import com.garvevia.base.base.BaseFragment
import com.caldano.zscll.R
import com.caldano.zscll.data.bean.BusLine
import com.caldano.zscll.data.bean.BusLineCollect
import com.caldano.zscll.data.bean.BusRealTime
import com.caldano.zscll.data.bean.LineMap
import com.caldano.zscll.data.db.entity.CollectLine
import com.caldano.zscll.databinding.FragmentLineDetailBinding
import app.ad.util.CommonUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.litepal.LitePal
import ui.ActivityBarHelper

/**
 * 线路详情
 */
@AndroidEntryPoint
class LineDetailFragment : Hilt_LineDetailFragment<FragmentLineDetailBinding>() {

    val viewModelLazy = viewModels<LineDetailViewModel>()

    val viewModel: LineDetailViewModel
        get() = viewModelLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ActivityBarHelper.setupStatusBar(requireActivity())
        ActivityBarHelper.setupNavigationBar(requireActivity())

        binding.lifecycleOwner = this.getViewLifecycleOwner()
        binding.page = this
        binding.viewModel = viewModel

        // Read the line arguments passed by the hosting activity
        val model = viewModel
        val intent = requireActivity().intent
        // The !! calls make every extra mandatory: a missing station name, line or city code
        // throws, and the screen fails to open. An empty station name is allowed and is handled
        // below.
        model.stationName = intent?.getStringExtra("station_name")!!
        model.busLine = intent.getParcelableExtra<Parcelable>("bus_line_bean")!! as BusLine
        model.cityCode = intent.getStringExtra("city_code")!!
        // A blank name (empty or whitespace only) falls back to the line's bus_stastan. For
        // example, an extra of "" takes bus_stastan as the start station.
        val startStation =
            if (model.stationName.isBlank()) model.busLine.bus_stastan else model.stationName
        val lineName = CommonUtils.normalizeStationName(model.busLine.bus_staname, startStation)
        // Arguments are positional: lineName fills two slots and bus_staname three, so reordering
        // them would store values in the wrong fields.
        model.collectLine.value = CollectLine(
            model.busLine.bus_staname,
            lineName,
            model.busLine.bus_endstan,
            lineName,
            model.busLine.bus_stastan,
            model.busLine.bus_endstan,
            model.busLine.bus_linestrid,
            model.busLine.bus_linenum,
            model.busLine.bus_staname,
            model.busLine.bus_linestrid_reversed,
            model.cityCode
        )

        // Saved collections matching this line
        val collectModel = viewModel
        // Reads every saved BusLineCollect on the main thread, and a null result counts as empty.
        // A collect matches only when bus_staname, bus_endstan and bus_stastan all equal the
        // current line's values.
        val collects = LitePal.findAll(BusLineCollect::class.java)
        collectModel.collectList.value = (collects ?: emptyList()).filter {
            it.bus_staname == collectModel.busLine.bus_staname &&
                it.bus_endstan == collectModel.busLine.bus_endstan &&
                it.bus_stastan == collectModel.busLine.bus_stastan
        }

        //线路图
        val baseAdapter = LineDetailStationAdapter()
        baseAdapter.itemClickListener = LineMapItemBinder()
        binding.recyclerView.setLayoutManager(
            StaggeredGridLayoutManager(
                1,
                StaggeredGridLayoutManager.HORIZONTAL
            )
        )
        binding.recyclerView.setAdapter(baseAdapter)
        viewModel.lineMapData.observe(getViewLifecycleOwner()) { list: List<LineMap>? ->
            if (list == null || list.isEmpty()) return@observe
            baseAdapter.submitList(list)
            // The extra is read again only to check that it is present. The target is the last
            // item of type 2, and indexOfLast's -1 for no such item becomes 0. For example, types
            // [1, 2, 2, 3] scroll to position 2.
            val busLine = requireActivity().intent.getParcelableExtra<Parcelable>("bus_line_bean") as BusLine?
            if (busLine != null) {
                // Scrolls to the boarding stop.
                binding.recyclerView.getLayoutManager()?.scrollToPosition(list.indexOfLast { it.type == 2 }.coerceAtLeast(0))
            }
        }
        val dataModel = viewModel
        // The integer sets which case the shared LineDetailResultHandler covers: 0 for the data
        // result, 2 for buses, and 1 for the collect line further down.
        viewModel.busDataResult.observe(viewLifecycleOwner, LineDetailResultHandler(this, 0)::invoke)
        viewModel.buses.observe(viewLifecycleOwner, LineDetailResultHandler(this, 2)::invoke)
        // Launching after the observers are attached lets the values produced by initData reach
        // them. The coroutine belongs to the view model's scope, not the view's.
        dataModel.viewModelScope.launch(Dispatchers.Main) {
            dataModel.initData()
        }

        //实时公交
        viewModel.realTimeData.observe(getViewLifecycleOwner()) { realTimeList: List<BusRealTime>? ->
            if (realTimeList == null || realTimeList.isEmpty()) {
                // A null or empty list hides the row instead of showing an empty strip.
                binding.realTimeRecyclerView.setVisibility(View.GONE)
            } else {
                binding.realTimeRecyclerView.setVisibility(View.VISIBLE)
                (binding.realTimeRecyclerView.getAdapter() as? BaseAdapter<BusRealTime>)?.submitList(realTimeList)
            }
        }
        binding.realTimeRecyclerView.setLayoutManager(
            StaggeredGridLayoutManager(
                1,
                StaggeredGridLayoutManager.HORIZONTAL
            )
        )
        // The as? cast in the observer above gives null for any other adapter type, and that list
        // is then dropped.
        val adapterBusRealTime: BaseAdapter<*> = object : BaseAdapter<BusRealTime>() {
            override fun getLayoutId(): Int {
                return R.layout.item_bus_real_time
            }
        }
        binding.realTimeRecyclerView.setAdapter(adapterBusRealTime)
        // Each pair goes into the activity's own intent, first as a parcelable list and second as
        // a plain extra, and that intent is set as the result, so the activity finishes with the
        // latest pair.
        viewModel.lineArrive.observe(getViewLifecycleOwner(), { pair ->
            requireActivity().getIntent().putParcelableArrayListExtra(
                "INTENT_LINE_ARRIVE_BEAN",
                pair.first as ArrayList<Parcelable?>
            )
            requireActivity().getIntent()
                .putExtra("INTENT_LINE_ARRIVE_PARAM", pair.second)
            requireActivity().setResult(Activity.RESULT_OK, requireActivity().getIntent())
        })
        // This uses the same keys as the forward direction, so whichever of the two emits last
        // replaces the other in the result.
        viewModel.lineArriveReversed.observe(getViewLifecycleOwner(), { pair ->
            requireActivity().getIntent().putParcelableArrayListExtra(
                "INTENT_LINE_ARRIVE_BEAN",
                pair.first as ArrayList<Parcelable?>
            )
            requireActivity().getIntent()
                .putExtra("INTENT_LINE_ARRIVE_PARAM", pair.second)
            requireActivity().setResult(Activity.RESULT_OK, requireActivity().getIntent())
        })
        //收藏
        viewModel.collectLine.observe(viewLifecycleOwner, LineDetailResultHandler(this, 1)::invoke)
        // The heart is checked when the line is among the followed ones.
        viewModel.collectResult.observe(viewLifecycleOwner) { viewModel.collectStatus.value = !it.isNullOrEmpty() }
    }
}
