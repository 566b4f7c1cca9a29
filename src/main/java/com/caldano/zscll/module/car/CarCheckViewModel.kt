/*
 * Holds the inputs and output texts of the car check screen as LiveData. isResult marks whether
 * the shown result still matches the inputs: it starts false and returns to false whenever
 * typeIndex, date or illegal emits.
 */
package com.caldano.zscll.module.car

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity

class CarCheckViewModel : ViewModel() {
    val enabled = MutableLiveData(true)
    val type = MutableLiveData<String>()
    val startTime = MutableLiveData<Long>()
    val endTime = MutableLiveData<Long>()
    val items = MutableLiveData<Any>()

    val overdueItems = MutableLiveData<Any>()
    val warningItems = MutableLiveData<Any>()
    val expiredItems = MutableLiveData<Any>()

    val typeIndex = MutableLiveData<Int>()
    val date = MutableLiveData<DateEntity>()
    val dateString = MutableLiveData<String>()
    val illegal = MutableLiveData<Boolean>()
    val result = MutableLiveData<String>()
    val resultType = MutableLiveData<String>()
    val resultTime = MutableLiveData<String>()

    /**
     * Any change to typeIndex, date or illegal resets isResult to false, so the result shows again
     * only after the next calculation.
     */
    val isResult = MediatorLiveData<Boolean>().apply {
        // MediatorLiveData only listens to its sources while it has an active observer, so the
        // resets happen only while isResult is observed.
        addSource(typeIndex, SetFalseAction(this, 0)::invoke)
        addSource(date, SetFalseAction(this, 1)::invoke)
        addSource(illegal, SetFalseAction(this, 2)::invoke)
        // Set last, after the sources are registered.
        value = false
    }
}
