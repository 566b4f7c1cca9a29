/*
 * Form state for CarAddFragment, shared through the activity scope. When the SavedStateHandle
 * holds a Car under "item", init copies its fields into the LiveData for editing; otherwise
 * typeUse starts at 1, images at an empty list and the rest empty.
 */
package com.caldano.zscll.module.car

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.caldano.zscll.data.db.entity.Car
import com.caldano.zscll.data.helper.gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import app.db.impl.CollectLineDao
import javax.inject.Inject

@HiltViewModel
class CarAddViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val dao: CollectLineDao,
) : ViewModel() {
    val car: MutableLiveData<Car> = savedStateHandle.getLiveData("item")
    val carId = MutableLiveData<Long>()
    val typeUse = MutableLiveData(1)
    val typeCar = MutableLiveData<String>()
    val num = MutableLiveData<String>()
    val recognize = MutableLiveData<String>()
    val engine = MutableLiveData<String>()
    val images = MutableLiveData<List<String>>(emptyList())

    init {
        car.value?.let {
            // A car passed in for editing must carry an id; a null id throws here.
            this.carId.value = it.id!!
            // The image field stores a JSON list of paths; a blank string or a JSON null both
            // yield an empty list.
            images.value =
                if (it.image.isNotBlank()) gson.fromJson<List<String>>(
                    it.image,
                    object : TypeToken<List<String>>() {}.type
                ) ?: emptyList()
                else emptyList()
            this.typeUse.value = it.typeUse
            this.typeCar.value = it.typeCar
            this.num.value = it.num
            // Recognize and engine are set only when the stored car has values, leaving them empty
            // otherwise.
            it.recognize?.let { d -> this.recognize.value = d }
            it.engine?.let { d -> this.engine.value = d }
        }
    }
}
