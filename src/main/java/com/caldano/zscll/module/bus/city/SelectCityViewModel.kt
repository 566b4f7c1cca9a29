/*
 * Builds the picker's data once, when the view model is created, from PlateRegions.letterRegions.
 * cityList holds every entry of every group, each tagged with its group key and its position
 * within the group. letterList holds one entry per group, named after that group's first element.
 */
package com.caldano.zscll.module.bus.city

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.caldano.zscll.data.bean.CitySelect
import app.data.PlateRegions

class SelectCityViewModel(app: Application) :
    AndroidViewModel(app) {
    val searchText = MutableLiveData<String>("")
    val cityList = MutableLiveData<List<CitySelect>>(emptyList())
    val letterList = MutableLiveData<List<CitySelect>>(emptyList())
    val selectedCity = MutableLiveData<CitySelect>()
    val liveDataByKey: Map<Int, MutableLiveData<CitySelect>>
    private val defaultCity = MutableLiveData<String>("北京市")

    init {
        liveDataByKey = mapOf(20 to selectedCity)
        for ((key, value) in PlateRegions.letterRegions) {
            for (s in value.withIndex()) {
                cityList.value =
                    (cityList.value ?: emptyList()) + CitySelect(key, s.value, s.index)
            }
        }
        for ((_, value) in PlateRegions.letterRegions) {
            letterList.value =
                (letterList.value ?: emptyList()) + CitySelect(0, value[0], 0)
        }
        // The first group starts out selected, so the letter index has a highlight before any
        // scroll.
        selectedCity.value = letterList.value!![0]
    }

}
