/*
 * Shows a year as a three-column grid of month cards, each holding its own day grid, by passing
 * the view model's month list to a month adapter. Every month's nested day list draws cells from
 * one shared view pool. When the view goes, the fragment clears the adapter and resets its
 * decoration flag, so a recreated view sets both up again.
 */
package com.caldano.zscll.module.calendar

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldano.zscll.databinding.FragmentNewYearCalendarBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewYearCalendarFragment : Hilt_NewYearCalendarFragment<FragmentNewYearCalendarBinding>() {

    private val viewModel: NewYearCalendarViewModel by viewModels()
    /**
     * One pool for day cells across all months lets a month scrolled out of view hand its cells to
     * another month instead of inflating new ones.
     */
    val dayRecycledViewPool = RecyclerView.RecycledViewPool()

    private var decorationAdded = false

    val monthAdapter by lazy {
        NewYearMonthAdapter(dayRecycledViewPool)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.page = this
        binding.viewmodel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        with(binding.yearMonthRecycler) {
            // Three columns give four rows for twelve months.
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = monthAdapter
            itemAnimator = null
            setHasFixedSize(true)

            // The decoration must only be added once per view
            if (!decorationAdded) {
                addItemDecoration(
                    SpaceItemDecoration(
                        (1.0f * this@NewYearCalendarFragment.resources.displayMetrics.density + 0.5f).toInt(),
                        (8.0f * this@NewYearCalendarFragment.resources.displayMetrics.density + 0.5f).toInt()
                    )
                )
                decorationAdded = true
            }
        }

        // View type 0 is the day cell type, because the day adapter does not override
        // getItemViewType; this caps how many unused day cells the shared pool keeps.
        dayRecycledViewPool.setMaxRecycledViews(0, 240)

        viewModel.months.observe(viewLifecycleOwner) { monthList ->
            monthAdapter.submitList(monthList)
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the RecyclerView release its holders before the binding goes;
        // runCatching keeps a failed binding access from stopping super.onDestroyView.
        runCatching { binding.yearMonthRecycler.adapter = null }
        // Reset so the next onViewCreated, which has a new RecyclerView, adds the decoration
        // again.
        decorationAdded = false
        super.onDestroyView()
    }
}
