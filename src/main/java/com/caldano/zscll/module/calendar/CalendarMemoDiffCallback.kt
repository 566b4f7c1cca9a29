/*
 * Lets DiffUtil match memo rows by memoId and redraw a row only when any of the data class's four
 * fields differ.
 */
package com.caldano.zscll.module.calendar

import androidx.recyclerview.widget.DiffUtil

object CalendarMemoDiffCallback : DiffUtil.ItemCallback<CalendarMemoUi>() {
    override fun areItemsTheSame(oldItem: CalendarMemoUi, newItem: CalendarMemoUi): Boolean {
        return oldItem.memoId == newItem.memoId
    }

    override fun areContentsTheSame(oldItem: CalendarMemoUi, newItem: CalendarMemoUi): Boolean {
        return oldItem == newItem
    }
}
