/*
 * Forwards every view model event to a CalendarFlowCollector built with this fragment and 2.
 */
package com.caldano.zscll.module.calendar

internal suspend fun NotebookFragment.collectNotebookState() {
    viewModel.events.collect(CalendarFlowCollector(this, 2))
}
