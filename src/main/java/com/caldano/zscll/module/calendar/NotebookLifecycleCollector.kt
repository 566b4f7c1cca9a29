/*
 * Collects notebook state only while the fragment's view is at least STARTED, cancelling below it
 * and restarting on each return.
 */
package com.caldano.zscll.module.calendar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun NotebookFragment.observeNotebookState() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectNotebookState()
    }
}
