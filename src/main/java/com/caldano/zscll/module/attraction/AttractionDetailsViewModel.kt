/*
 * Holds the attraction shown on the details page as LiveData taken from the saved state.
 */
package com.caldano.zscll.module.attraction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.caldano.zscll.data.bean.AttractionBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * 景点详情
 */
@HiltViewModel
class AttractionDetailsViewModel @Inject constructor(savedStateHandle: SavedStateHandle) :
    ViewModel() {
    /**
     * getLiveData ties this value to the key, so values set on it are written back into the saved
     * state and are restored after the process is recreated.
     */
    val attractionDetails: MutableLiveData<AttractionBean> =
        savedStateHandle.getLiveData<AttractionBean>("INTENT_ATTRACTION_DETAILS")
}
