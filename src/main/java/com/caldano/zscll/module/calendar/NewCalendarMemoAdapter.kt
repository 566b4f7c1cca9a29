/*
 * Shows the selected day's memos as a numbered list built on ListAdapter, with
 * CalendarMemoDiffCallback deciding which rows changed when a new list is submitted. Each bind
 * copies the stored item and puts its 1-based row number in front of its text, so the submitted
 * list itself keeps the plain text.
 */
package com.caldano.zscll.module.calendar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.caldano.zscll.databinding.ItemNewCalendarMemoBinding

/**
 * 记录页备忘录列表适配器。
 *
 * 文本展示为：序号 + 、 + 内容，并使用 DiffUtil 避免整表刷新。
 */
class NewCalendarMemoAdapter : ListAdapter<CalendarMemoUi, NewCalendarMemoAdapter.NewCalendarMemoViewHolder>(
    CalendarMemoDiffCallback
) {

    class NewCalendarMemoViewHolder ( val binding: ItemNewCalendarMemoBinding ) : RecyclerView.ViewHolder ( binding.root )

    override fun onCreateViewHolder ( parent: ViewGroup, viewType: Int ) : NewCalendarMemoViewHolder {
        val inflater = LayoutInflater.from ( parent.context )
        val binding = ItemNewCalendarMemoBinding.inflate ( inflater, parent, false )
        return NewCalendarMemoViewHolder ( binding )
    }

    override fun onBindViewHolder ( holder: NewCalendarMemoViewHolder, position: Int ) {
        val item = getItem ( position )
        // Numbers come from the row position; for example, position 0 with the text "abc" shows
        // "1、abc".
        val indexNumber = position + 1
        holder.binding.item = CalendarMemoUi (
            memoId = item.memoId,
            dateMillis = item.dateMillis,
            contentText = "$indexNumber、${item.contentText}",
            dateText = item.dateText
        )
        // Pushes the new item into the views now rather than on the next frame, so a recycled row
        // does not briefly show the previous memo.
        holder.binding.executePendingBindings()
    }
}
