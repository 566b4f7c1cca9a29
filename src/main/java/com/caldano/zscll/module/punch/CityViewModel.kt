/*
 * Holds one city punch record's fields as LiveData for the city screen. The fields are filled once
 * in init from the CityPunch saved under "item", and the notes are decoded from its JSON data.
 * insert writes a record to PunchRecordDao on the IO dispatcher.
 */
package com.caldano.zscll.module.punch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.db.impl.PunchRecordDao
import com.caldano.zscll.data.bean.Note
import com.caldano.zscll.data.db.entity.CityPunch
import com.caldano.zscll.data.helper.GsonHelper
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import util.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class CityViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val dao: PunchRecordDao,
) : ViewModel() {
    val idLiveData = MutableLiveData<Long>()
    val cityLiveData = MutableLiveData<String>()
    val titleLiveData = MutableLiveData<String>()
    val dateLiveData = MutableLiveData<Long>()
    val dateTextLiveData = MutableLiveData<String>()
    /** The date picker's choice. */
    val selectedDate = MutableLiveData<DateEntity>()
    val valueLiveData = MutableLiveData<Any>()
    /**
     * Starts as an empty list, so observers and launchNoteFragment get a non-null list before any
     * record loads.
     */
    val noteListLiveData = MutableLiveData<List<Note>>(emptyList())

    init {
        // If no "item" was passed, the value is null and every field except noteListLiveData stays
        // unset.
        savedStateHandle.getLiveData<CityPunch>("item").value?.let {
            idLiveData.value = it.id!!
            cityLiveData.value = it.city
            dateLiveData.value = it.date
            // The pattern gives a year, month and day string with literal separators.
            dateTextLiveData.value = DateUtils.formatDate(it.date, "yyyy年MM月dd日")
            val data = it.data
            // A blank data string gives an empty list without calling Gson.
            val rawList = if (data.isBlank()) emptyList() else {
                // A TypeToken keeps the List<Note> element type, which erasure would otherwise
                // lose for Gson.
                val noteListType = object : TypeToken<List<Note>>() {}.type
                val results = GsonHelper.gson.fromJson<List<Note>>(data, noteListType)
                // Gson returns null for input such as the JSON literal null, so that case also
                // becomes an empty list.
                results ?: emptyList()
            }
            noteListLiveData.value = rawList
        }
    }

    fun insert(item: CityPunch) {
        // The launch does not wait for the write, and it is cancelled with viewModelScope when the
        // view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            dao.insert(item)
        }
    }
}
