/*
 * A view model that holds the feedback draft as saved-state LiveData.
 */
package com.garvevia.base.page

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The feedback being written; kept in the saved state so it survives the page being re-created. */
@HiltViewModel
class FeedbackViewModel @Inject constructor(handle: SavedStateHandle) : ViewModel() {

    /**
     * The empty default applies only when the handle has no saved content; every value set is
     * written to the saved state.
     */
    val content: MutableLiveData<String> = handle.getLiveData("content", "")
}
