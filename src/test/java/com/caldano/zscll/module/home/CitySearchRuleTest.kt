/*
 * Loads the city list from HomeCityCsvRepository into HomeCitySelectViewModel and checks its
 * pinyin order, its letter sections and search by letter, area code and region code.
 */
package com.caldano.zscll.module.home

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CitySearchRuleTest {
    @Test
    fun citiesAreSortedByPinyinAndFoundByNamePinyinLetterOrCode() {
        val vm = HomeCitySelectViewModel()
        vm.allCities = HomeCityCsvRepository(RuntimeEnvironment.getApplication()).loadCities()
        vm.publishCities(vm.allCities)
        assertEquals(listOf("北京市", "广州市", "杭州市", "上海市", "深圳市"), vm.filteredCities.value!!.map { it.cityName })
        assertEquals(listOf("B", "G", "H", "S"), vm.citySections.value!!.map { it.name })
        // search fills filteredCities instead of returning the matches, so found reads that value
        // after each call.
        fun found(query: String) = vm.search(query).let { vm.filteredCities.value!!.map { it.cityName } }
        assertEquals(listOf("上海市", "深圳市"), found("S"))
        assertEquals(listOf("广州市"), found("020"))
        assertEquals(listOf("杭州市"), found("330100"))
    }
}
