/*
 * Receives one value from a flow and routes it by kind to a memo view model, a year calendar view
 * model or a fragment. The owner and value are cast to the type that kind expects, so a wrong
 * pairing throws ClassCastException.
 */
package com.caldano.zscll.module.calendar

import com.caldano.zscll.data.db.entity.Trip
import com.caldano.zscll.module.home.ToastUtil
import kotlinx.coroutines.flow.FlowCollector

/**
 * NewCalendarViewModel/NewYearCalendarViewModel/NotebookFragment 共用的 FlowCollector。
 * kind: 0=memos(NewCalendarViewModel), 1=months(NewYearCalendarViewModel), 其他=event(NotebookFragment)
 */
internal class CalendarFlowCollector(
    private val owner: Any,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val vm = owner as NewCalendarViewModel
                @Suppress("UNCHECKED_CAST")
                vm.memoList = value as List<Trip>
                // The memo list is stored first so that reloadMemos reads the new data.
                vm.reloadMemos()
            }
            1 -> {
                val vm = owner as NewYearCalendarViewModel
                @Suppress("UNCHECKED_CAST")
                vm.months.value = value as List<NewYearMonthUi>
            }
            else -> {
                val f = owner as NotebookFragment
                // Only a toast event or SuccessEvent has an effect; any other marker is ignored.
                when (val event = value as AbstractCalendarMarker) {
                    is ShowToastEvent -> ToastUtil.showFragmentToast(f, event.message)
                    // If the fragment has no activity, nothing happens.
                    SuccessEvent -> f.activity?.finish()
                }
            }
        }
    }
}
