/*
 * Builds a Car from the add fragment's view model fields and inserts it on an IO coroutine. It
 * then shows a success toast and finishes the activity.
 */
package com.caldano.zscll.module.car

import androidx.lifecycle.viewModelScope
import com.caldano.zscll.data.db.entity.Car
import com.caldano.zscll.data.helper.GsonHelper
import com.caldano.zscll.module.home.HomeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveCarCoroutine(private val fragment: CarAddFragment) : Runnable {
    override fun run() {
        val viewModel = fragment.viewModel
        val carId = fragment.viewModel.carId.value
        val imageList = fragment.viewModel.images.value
        // Images are stored as JSON, with an empty string when the list is null.
        val imageListString = imageList?.let { GsonHelper.gson.toJson(it) } ?: ""
        // typeUse defaults to 1, but typeCar and num must already be set, or the !! throws
        // NullPointerException.
        val typeUse = fragment.viewModel.typeUse.value ?: 1
        val typeCar = fragment.viewModel.typeCar.value!!
        val num = fragment.viewModel.num.value!!
        val recognize = fragment.viewModel.recognize.value
        val engine = fragment.viewModel.engine.value
        val car = Car(carId, imageListString, typeUse, typeCar, num, recognize, engine)
        // The insert is launched but not awaited, so the toast and finish run before it completes
        // and do not confirm that it succeeded.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            InsertCarCoroutine(viewModel, car).run()
        }
        HomeUtils.showFragmentToast(fragment, "保存成功")
        fragment.activity?.finish()
    }
}
