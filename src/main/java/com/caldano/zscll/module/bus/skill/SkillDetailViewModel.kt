/*
 * Holds the detail screen's state: the selected type, read from saved state under the "type" key
 * with a default of 0, and four fixed News lists built from drawable resources. The fragment
 * observes type and copies the matching list into newsLiveData, because nothing here links the
 * two.
 */
package com.caldano.zscll.module.bus.skill

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.caldano.zscll.R
import com.caldano.zscll.data.bean.News
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SkillDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * SkillFragment puts this same key into its launch extras, and setting the value through
     * getLiveData also writes it back to the SavedStateHandle.
     */
    private val typeLiveData: MutableLiveData<Int> = savedStateHandle.getLiveData("type", 0)
    val type: MutableLiveData<Int> get() = typeLiveData

    /**
     * Starts empty, so the layout shows no items until type first delivers a value.
     */
    val newsLiveData = MutableLiveData<List<News>>(emptyList())
    val group1News = listOf(
        News(R.drawable.news11),
        News(R.drawable.news13),
    )
    val group2News = listOf(
        News(R.drawable.news21),
        News(R.drawable.news22),
        News(R.drawable.news23),
        News(R.drawable.news24),
        News(R.drawable.news25),
        News(R.drawable.news27),
        News(R.drawable.news28),
    )
    val group3News = listOf(
        News(R.drawable.news31),
        News(R.drawable.news32),
        News(R.drawable.news33),
        News(R.drawable.news34),
        News(R.drawable.news35),
        News(R.drawable.news36),
    )
    val group4News = listOf(
        News(R.drawable.news42),
        News(R.drawable.news43),
        News(R.drawable.news44),
        News(R.drawable.news45),
    )
}
