package com.caldano.zscll.module.calendar

import androidx.recyclerview.widget.DiffUtil

object CalendarMemoDiffCallback : DiffUtil.ItemCallback<NewCalendarMemoUi>() {
    override fun areItemsTheSame(oldItem: NewCalendarMemoUi, newItem: NewCalendarMemoUi): Boolean {
        // Matched by id, so an edited memo updates in place instead of being removed and
        // reinserted.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: NewCalendarMemoUi, newItem: NewCalendarMemoUi): Boolean {
        // Data-class equality compares all four fields.
        return oldItem == newItem
    }
}
