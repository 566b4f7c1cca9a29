/*
 * Runs when the notebook's memo input changes and writes its text, read as a string, to
 * viewmodel.inputText; nothing is written when viewmodel or inputText is null.
 */
package com.caldano.zscll.databinding

import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

/** Two-way binding of the notebook's memo input: the typed text goes into the view model's inputText. */
class TextAttrChangedListener(
    private val binding: FragmentNotebookBindingImpl,
    private val listenerId: Int
) : InverseBindingListener {
    override fun onChange() {
        binding.viewmodel?.inputText?.value = TextViewBindingAdapter.getTextString(binding.notebookContentInput)
    }
}
