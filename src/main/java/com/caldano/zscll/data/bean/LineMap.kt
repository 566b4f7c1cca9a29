package com.caldano.zscll.data.bean

import androidx.lifecycle.MutableLiveData

/**
 * One stop on a line's station strip. type: 0 first stop, 1 last stop, 2 the boarding stop, -1 any
 * other; busStatus turns true while a bus is at the stop.
 */
data class LineMap(
    var type: Int,
    var bus_staname: String?,
    val busStatus: MutableLiveData<Boolean> = MutableLiveData(false)
)
