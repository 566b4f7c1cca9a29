/*
 * DiffUtil treats two day cells as one item when their ids match, and as unchanged only when all
 * fields are equal.
 */
package com.caldano.zscll.module.calendar

import androidx.recyclerview.widget.DiffUtil

object DayDiffCallback : DiffUtil.ItemCallback<NewYearDayUi>() {
    override fun areItemsTheSame(oldItem: NewYearDayUi, newItem: NewYearDayUi): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: NewYearDayUi, newItem: NewYearDayUi): Boolean {
        return oldItem == newItem
    }
}
