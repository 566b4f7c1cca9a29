/*
 * Holds the full city list, the current query, the filtered list, the letter sections built from
 * it and the selected section. search filters allCities, and publishCities rebuilds the sections
 * and moves the selection back to the first one.
 */
package com.caldano.zscll.module.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caldano.zscll.data.bean.CitySelect
import subway.HomeCsvCityItem

class HomeCitySelectViewModel : ViewModel() {
    val query = MutableLiveData("")
    val filteredCities = MutableLiveData<List<HomeCsvCityItem>>(emptyList())
    val citySections = MutableLiveData<List<CitySelect>>(emptyList())
    val selectedCity = MutableLiveData<CitySelect?>()
    val sectionMap = mapOf(20 to selectedCity)

    var allCities: List<HomeCsvCityItem> = emptyList()

    fun search(value: String?) {
        val keyword = value.orEmpty().trim()
        query.value = keyword
        // An empty or all-space keyword restores the full list.
        if (keyword.isEmpty()) {
            publishCities(allCities)
            return
        }
        // Only firstLetter is matched ignoring case. Name, pinyin and both codes are matched as
        // case-sensitive substrings.
        val result = allCities.filter {
            it.cityName.contains(keyword) ||
                    it.pinyinName.contains(keyword) ||
                    it.firstLetter.contains(keyword, ignoreCase = true) ||
                    it.cityCode.contains(keyword) ||
                    it.adCode.contains(keyword)
        }
        publishCities(result)
    }

    fun publishCities(cities: List<HomeCsvCityItem>) {
        filteredCities.value = cities
        val sections = if (cities.isEmpty()) {
            emptyList()
        } else {
            // A new section starts wherever the first letter changes from the previous item
            val list = ArrayList<CitySelect>()
            // Starting from "" guarantees the first city opens a section. For letters A, A, B,
            // sections are created at indices 0 and 2, and blank letters are grouped under "#".
            var lastLetter = ""
            cities.forEachIndexed { index, item ->
                val letter = item.firstLetter.ifBlank { "#" }
                if (letter != lastLetter) {
                    list.add(CitySelect(0, letter, index))
                    lastLetter = letter
                }
            }
            list
        }
        citySections.value = sections
        // The selection resets to the first section on each publish, or to null for an empty list.
        selectedCity.value = sections.firstOrNull()
    }
}
