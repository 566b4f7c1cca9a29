/*
 * Keeps a subway line's details, its station list, the chosen start and end stations and the sort
 * order as LiveData stored under SavedStateHandle keys.
 */
package com.caldano.zscll.module.subway

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.caldano.zscll.data.bean.SubwayBean

class SubwayDetailsViewModel(
    state: SavedStateHandle
) : ViewModel() {
    val subwayDetail: MutableLiveData<SubwayBean> = state.getLiveData("INTENT_SUBWAY_DETAILS")
    val stations: MutableLiveData<List<String>> = state.getLiveData("list")

    val startStation: MutableLiveData<String> = state.getLiveData("startStation")

    val endStation: MutableLiveData<String> = state.getLiveData("endStation")

    /**
     * Starts at 0; the fragment sets isDown only when this is 1.
     */
    val sortOrder: MutableLiveData<Int> = state.getLiveData("sort", 0)
}
