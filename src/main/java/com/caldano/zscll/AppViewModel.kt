/*
 * Holds shared district code, city name and location as LiveData; location starts empty, the
 * others preset.
 */
package com.caldano.zscll

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caldano.zscll.data.bean.Location

class AppViewModel : ViewModel() {
    val districtCode = MutableLiveData("110101")
    val cityName = MutableLiveData("北京市")
    val location = MutableLiveData<Location>()

}
