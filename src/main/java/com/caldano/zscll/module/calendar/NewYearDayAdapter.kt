/*
 * Binds one day cell of a month grid from a NewYearDayUi, and DayDiffCallback lets submitList
 * update only the cells that changed. A placeholder cell is blanked out. Otherwise the text color
 * and background come from the current-day and holiday flags, and an underline marks memo days.
 */
package com.caldano.zscll.module.calendar

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.caldano.zscll.R
import com.caldano.zscll.databinding.ItemNewYearDayBinding

class NewYearDayAdapter :
    ListAdapter<NewYearDayUi, NewYearDayAdapter.NewYearDayViewHolder>(DayDiffCallback) {

    class NewYearDayViewHolder(
        @JvmField val binding: ItemNewYearDayBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Looked up once per holder on first use rather than on every bind.
         */
        val normalTextColor by lazy {
            ContextCompat.getColor(binding.root.context, R.color.new_year_day_black)
        }

        val holidayTextColor by lazy {
            ContextCompat.getColor(binding.root.context, R.color.new_year_holiday_blue)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewYearDayViewHolder {
        val binding = ItemNewYearDayBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NewYearDayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NewYearDayViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        // Every visual property is reset here because holders are reused, including ones passed
        // through the pool from other months; without this, a blank cell could keep an earlier
        // day's circle or underline.
        if (item.isPlaceholder) {
            binding.dayText.text = ""
            binding.dayText.background = null
            binding.dayText.setTextColor(Color.TRANSPARENT)
            binding.dayMemoUnderline.visibility = View.GONE
            return
        }

        binding.dayText.text = item.dayText
        binding.dayText.setTextColor(
            when {
                item.isCurrentDay -> Color.WHITE
                item.isHoliday -> holder.holidayTextColor
                else -> holder.normalTextColor
            }
        )

        // The background is cleared for other days so that a reused holder that last showed today
        // loses the circle.
        if (item.isCurrentDay) {
            binding.dayText.setBackgroundResource(R.drawable.bg_new_year_today_circle)
        } else {
            binding.dayText.background = null
        }

        binding.dayMemoUnderline.visibility = if (item.hasMemo) View.VISIBLE else View.GONE
    }
}
