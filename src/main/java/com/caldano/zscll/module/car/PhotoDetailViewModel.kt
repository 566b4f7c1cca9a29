/*
 * Holds a photo list and a selected position as saved-state LiveData, so values set on them are
 * written back to the saved state.
 */
package com.caldano.zscll.module.car

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * 照片详情ViewModel
 */
class PhotoDetailViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Starts at 0 when no position was saved.
     */
    val position = savedStateHandle.getLiveData("position", 0)
    /**
     * Null until a list is saved under that key.
     */
    val photoList = savedStateHandle.getLiveData<List<String>>("list")

    init {
        val list = MutableLiveData<List<Any?>?>()
        photoList.value?.toMutableList()?.let { list.value = it }
        MutableLiveData(0).let { position.value?.let { p -> it.value = p } }
    }
}
