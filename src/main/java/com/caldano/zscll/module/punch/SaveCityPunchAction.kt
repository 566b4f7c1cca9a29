package com.caldano.zscll.module.punch

import com.caldano.zscll.data.db.entity.CityPunch
import com.caldano.zscll.data.helper.GsonHelper
import com.caldano.zscll.module.home.HomeUtils

/**
 * Builds a CityPunch from the view model's id, city, date and Gson-encoded notes. It then inserts
 * the record, shows a toast and finishes the activity.
 */
fun CityFragment.saveCityPunch() {
    viewModel.let {
        val id = it.idLiveData.value
        // City and date must be set before saving, because a null value throws here.
        val city = it.cityLiveData.value!!
        val date = it.dateLiveData.value!!
        val noteList = it.noteListLiveData.value ?: listOf()
        val notes = GsonHelper.gson.toJson(noteList)
        val record = CityPunch(id, city, date, notes)
        it.insert(record)
    }
    HomeUtils.showFragmentToast(this, "保存成功")
    activity?.finish()
}
