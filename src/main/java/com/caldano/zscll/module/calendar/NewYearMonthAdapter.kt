/*
 * Binds the twelve month cards, each owning its own NewYearDayAdapter and a seven-column day grid
 * that takes cells from the pool passed in. Binding a month sets its title color and submits that
 * month's day list to the holder's day adapter. That adapter then diffs the list against what the
 * holder showed before.
 */
package com.caldano.zscll.module.calendar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.caldano.zscll.R
import com.caldano.zscll.databinding.ItemNewYearMonthBinding

class NewYearMonthAdapter(
    private val dayRecycledViewPool: RecyclerView.RecycledViewPool,
) : ListAdapter<NewYearMonthUi, NewYearMonthAdapter.NewYearMonthViewHolder>(CalendarItemDiffCallback) {

    class NewYearMonthViewHolder(
        val binding: ItemNewYearMonthBinding,
        dayRecycledViewPool: RecyclerView.RecycledViewPool,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Created once per holder and kept across rebinds, so a reused holder diffs the new
         * month's days against the previous month's.
         */
        val dayAdapter = NewYearDayAdapter()

        init {
            with(binding.monthDayRecycler) {
                // Seven columns, one per weekday.
                layoutManager = GridLayoutManager(context, 7)
                adapter = dayAdapter
                itemAnimator = null
                // The inner day grid does not take part in nested scrolling, leaving scroll
                // handling to the outer year list.
                isNestedScrollingEnabled = false
                setHasFixedSize(true)
                // Sharing the fragment's pool lets day cells move between months.
                setRecycledViewPool(dayRecycledViewPool)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewYearMonthViewHolder {
        val binding = ItemNewYearMonthBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NewYearMonthViewHolder(binding, dayRecycledViewPool)
    }

    override fun onBindViewHolder(holder: NewYearMonthViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        // Resolved on every bind because the same holder may show the current month one time and
        // another month the next.
        val monthTextColor = ContextCompat.getColor(
            binding.root.context,
            if (item.isCurrentMonth) R.color.new_year_month_highlight
            else R.color.new_year_day_black
        )

        binding.monthTitle.text = item.monthText
        binding.monthTitle.setTextColor(monthTextColor)

        holder.dayAdapter.submitList(item.dayList)
    }
}
