/*
 * Removes the memo at an adapter position: the row is read from the adapter's current list,
 * dropped from memosSource so the list updates at once, and its trip is then deleted through
 * tripDao on the IO dispatcher. NewCalendarMemoListObserver submits each emitted memo list to the
 * same adapter.
 */
package com.caldano.zscll.module.calendar

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewCalendarAdapterCallback(
    private val fragment: NewCalendarFragment
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        val adapter = fragment.memoAdapter.value
        // 通过 position 取当前列表对应项，补齐按 UI 项删除所需信息。
        val item = adapter.currentList.getOrNull(position) ?: run {
            adapter.notifyDataSetChanged()
            return
        }

        val viewModel = fragment.viewModel
        // 先更新 UI，再删除对应的行程。
        val source = viewModel.memosSource.value ?: emptyList()
        if (source.isNotEmpty()) {
            val copy = source.toMutableList()
            // Only the first entry equal in id, text and date is removed.
            val index = copy.indexOfFirst {
                it.memoId == item.memoId
                        && it.contentText == item.contentText
                        && it.dateMillis == item.dateMillis
            }
            if (index >= 0) {
                copy.removeAt(index)
                viewModel.memosSource.value = copy
            }
        }

        // Falls back to matching date plus content when no trip has the memo's id.
        val trip = viewModel.memoList.firstOrNull { it.id == item.memoId }
            ?: viewModel.memoList.firstOrNull {
                it.date == item.dateMillis && it.content == item.contentText
            }

        if (trip == null) {
            viewModel.reloadMemos()
            return
        }

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Room re-emits the trip list to CalendarLoadCoroutine after the delete.
            viewModel.tripDao.delete(trip)
        }
    }
}

class NewCalendarMemoListObserver(
    private val fragment: NewCalendarFragment
) : (List<CalendarMemoUi>) -> Unit {

    override fun invoke(list: List<CalendarMemoUi>) {
        fragment.memoAdapter.value.submitList(list)
    }
}
