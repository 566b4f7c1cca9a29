package com.caldano.zscll.module.calendar

internal suspend fun NotebookFragment.collectNotebookState() {
    // Suspends while collecting, and observeNotebookState cancels it when the view drops below
    // STARTED.
    viewModel.states.collect(CalendarFlowCollector(this, 2))
}
