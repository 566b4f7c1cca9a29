/*
 * Applies a picker result to the check fragment's view model, with kind choosing the branch. Kind
 * 0 takes a type index and sets both the index and its name. Any other kind takes a DateEntity and
 * sets the date and its formatted string.
 */
package com.caldano.zscll.module.car

import androidx.lifecycle.MutableLiveData
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import dates.DateEntityHelper
import app.data.VehicleTypes

class CarCheckCallback(val fragment: CarCheckFragment, val kind: Int) : Function1<Any?, Unit> {
        override fun invoke(p1: Any?) {
            when (kind) {
                0 -> {
                    val type = p1 as Int
                    fragment.viewModel.typeIndex.value = type
                    // An index with no entry in vehicleTypeNames yields a null name.
                    val typeName1 = VehicleTypes.vehicleTypeNames.toMap()[type]
                    (fragment.viewModel.type as MutableLiveData<String?>).value = typeName1
                }
                else -> {
                    val p = p1 as DateEntity
                    fragment.viewModel.date.value = p
                    fragment.viewModel.dateString.value = DateEntityHelper.format(fragment.viewModel.date.value ?: DateEntity.today())
                }
            }
        }
    }
