/*
 * Deletes the form's current car on the IO dispatcher in the view model's scope, then shows a
 * message and finishes the activity.
 */
package com.caldano.zscll.module.car

import androidx.lifecycle.viewModelScope
import com.caldano.zscll.data.db.entity.Car
import com.caldano.zscll.module.home.HomeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 删除当前车辆，提示后关闭页面
 */
class CarDeleteCoroutine(private val fragment: CarAddFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = fragment.viewModel
        // Throws if no car is loaded.
        val car: Car = fragment.viewModel.car.value!!
        model.viewModelScope.launch(Dispatchers.IO) { DeleteCarCoroutine(model, car).run() }

        // Runs at once, without waiting for the delete to finish.
        HomeUtils.showMessage(fragment, "删除成功")
        fragment.activity?.finish()
    }
}
