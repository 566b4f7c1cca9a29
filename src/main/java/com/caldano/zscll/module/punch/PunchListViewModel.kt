/*
 * Exposes all check-in records from the dao as LiveData for the list.
 */
package com.caldano.zscll.module.punch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.db.impl.PunchRecordDao

class PunchListViewModel(val dao: PunchRecordDao) : ViewModel() {

    val cityPunches = dao.getAllRecords().asLiveData()

}
