/*
 * Lets DiffUtil treat two month entries as the same row when their month values match, and as
 * unchanged only when they are equal.
 */
package com.caldano.zscll.module.calendar

import androidx.recyclerview.widget.DiffUtil

object CalendarItemDiffCallback : DiffUtil.ItemCallback<NewYearMonthUi>() {
    override fun areItemsTheSame(oldItem: NewYearMonthUi, newItem: NewYearMonthUi): Boolean {
        return oldItem.month == newItem.month
    }

    override fun areContentsTheSame(oldItem: NewYearMonthUi, newItem: NewYearMonthUi): Boolean {
        return oldItem == newItem
    }
}
