/*
 * Exposes dao records as LiveData: all records, the latest record, and the latest record mapped
 * through a DispatchingFunction. It also holds a city value that starts at 北京市.
 */
package com.caldano.zscll.module.punch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.garvevia.base.util.DispatchingFunction
import com.caldano.zscll.data.db.entity.CityPunch
import app.db.impl.PunchRecordDao

class PunchViewModel(dao: PunchRecordDao) : ViewModel() {

    init {
        MutableLiveData<Any>()
    }

    /** Every check-in; the map marks their provinces. */
    val punches: LiveData<List<CityPunch>> = dao.getAllRecords().asLiveData()

    /**
     * Each asLiveData call collects its own flow, so latestPunch and latestPunchCity query the dao
     * separately.
     */
    val latestPunch: LiveData<CityPunch?> = dao.getLatestRecord().asLiveData()
    @Suppress("UNCHECKED_CAST")
    val latestPunchCity = dao.getLatestRecord().asLiveData().map(DispatchingFunction(19)) as LiveData<List<CityPunch>>
    val city = MutableLiveData("北京市")

}
