/*
 * Shows two lists of schedules and three fixed cards, and saves each card's delete flag in shared
 * preferences. onViewCreated first reads the three flags into the view model's delete1 to delete3,
 * then attaches long-click listeners to the cards and builds one adapter for each list. It then
 * observes the unfinished and finished LiveData lists. onClick only ever sets a flag to true and
 * saves it, so a flag stays set after a restart because onViewCreated reads it back.
 */
package com.caldano.zscll.module.schedule

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import callback.FragmentItemLongClickListener
import com.bumptech.glide.e_2
import com.garvevia.base.base.BaseAdapter
import com.garvevia.base.util.BaseViewHolder
import com.caldano.zscll.R
import com.caldano.zscll.data.db.entity.Schedule
import com.caldano.zscll.databinding.FragmentScheduleBinding
import com.caldano.zscll.module.bus.FunctionObserver
import com.caldano.zscll.module.car.FragmentItemClickListener
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import app.ad.util.CommonUtils

@AndroidEntryPoint
class ScheduleFragment : Hilt_ScheduleFragment<FragmentScheduleBinding>(), View.OnClickListener {

    /**
     * Each call returns a new adapter, so the two lists keep separate items while sharing the same
     * row layout, row view ids and listeners.
     */
    private companion object {
        fun createAdapter(fragment: ScheduleFragment): BaseAdapter<Schedule> {
            val adapter = object : BaseAdapter<Schedule>() {
                override fun getLayoutId() = R.layout.item_schedule_detail

                // This override only calls super and adds no binding of its own.
                override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                    super.onBindViewHolder(holder, position)
                }

            }
            adapter.extraItems = mutableListOf(R.id.delete, R.id.item)
            adapter.itemClickListener = FragmentItemClickListener(fragment, 8)
            adapter.extraListener = FragmentItemLongClickListener(fragment, 12)
            // Every adapter binds the same current schedule from the view model, so both lists
            // show one shared value.
            adapter.extraMap = mapOf(19 to fragment.viewModel.currentSchedule)

            return adapter
        }
    }

    /**
     * All three flags live in one private preferences file; key1, key2 and key3 go with delete1,
     * delete2 and delete3 in both onClick and onViewCreated.
     */
    private val prefsName = "MyAppPrefs"
    private val key1 = "keyBoolean1"
    private val key2 = "keyBoolean2"
    private val key3 = "keyBoolean3"

    val viewModel: ScheduleViewModel by viewModels()

    /**
     * The class writes only true and never removes a key. apply() saves the change in the
     * background without blocking the click.
     */
    private fun saveFlag(key: String) {
        with(requireContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()) {
            putBoolean(key, true)
            apply()
        }
    }

    /**
     * The view model is updated first, so the bound view changes at once, and the flag is saved
     * afterwards.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.delete1 -> {viewModel.delete1.value = true; saveFlag(key1)}
            R.id.delete2 -> {viewModel.delete2.value = true; saveFlag(key2)}
            R.id.delete3 -> {viewModel.delete3.value = true; saveFlag(key3)}
            R.id.add -> e_2.h(this, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = viewModel
        binding.onClick = this

        // 从 SharedPreferences 中读取值，默认值为 false
        val (boolean1, boolean2, boolean3) = with(requireContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE)) {
            Triple(
                getBoolean(key1, false),
                getBoolean(key2, false),
                getBoolean(key3, false)
            )
        }

        // On a first launch no key exists yet, so all three flags start false.
        viewModel.delete1.value = boolean1
        viewModel.delete2.value = boolean2
        viewModel.delete3.value = boolean3

        // The indices 0, 1 and 2 tell the shared listener class which of the three cards was
        // long-pressed.
        binding.item1.setOnLongClickListener(
            ScheduleLongClickListener(
                this,
                0
            )
        )
        binding.item2.setOnLongClickListener(
            ScheduleLongClickListener(
                this,
                1
            )
        )
        binding.item3.setOnLongClickListener(
            ScheduleLongClickListener(
                this,
                2
            )
        )

        // Two calls give two separate instances, one for each RecyclerView.
        val adapter1 = createAdapter(this)
        val adapter2 = createAdapter(this)
        binding.recyclerView1.adapter = adapter1
        binding.recyclerView2.adapter = adapter2

        // Index 0 sends the unfinished list and index 1 the finished list into the same observer
        // class. Observing with viewLifecycleOwner removes both observers when the view is
        // destroyed.
        viewModel.unfinishedSchedules.observe(viewLifecycleOwner, FunctionObserver(ScheduleListObserver(
            this,
            0
        ), 11))
        viewModel.finishedSchedules.observe(viewLifecycleOwner, FunctionObserver(ScheduleListObserver(
            this,
            1
        ), 11))

        // One column with 12 dp between rows; false leaves the outer edges without padding.
        binding.recyclerView1.addItemDecoration(
            GridSpacingItemDecoration(
                1,
                CommonUtils.dpToPx(12),
                false
            )
        )
        binding.recyclerView2.addItemDecoration(
            GridSpacingItemDecoration(
                1,
                CommonUtils.dpToPx(12),
                false
            )
        )

        // Turning off item animations makes rows change at once when a list updates.
        binding.recyclerView1.itemAnimator = null
        binding.recyclerView2.itemAnimator = null
    }
}
