package com.caldano.zscll.module.car

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CarCheckViewModel : ViewModel() {
    val enabled = MutableLiveData(true)
    val type = MutableLiveData<String>()
    val startTime = MutableLiveData<Long>()
    val endTime = MutableLiveData<Long>()
    val items = MutableLiveData<Any>()

    val overdueItems = MutableLiveData<Any>()
    val warningItems = MutableLiveData<Any>()
    val expiredItems = MutableLiveData<Any>()

    /**
     * Any change to startTime, endTime or enabled resets result to false, so it must be set again
     * after inputs change.
     */
    val result = MediatorLiveData<Boolean>().apply {
        addSource(startTime) { value = false }
        addSource(endTime) { value = false }
        addSource(enabled) { value = false }
        value = false
    }
}
