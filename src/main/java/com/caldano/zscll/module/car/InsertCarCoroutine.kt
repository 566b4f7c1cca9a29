/*
 * Inserts the given car through the view model's dao, which must be a CarDao2 or the cast throws.
 */
package com.caldano.zscll.module.car

import com.caldano.zscll.data.db.entity.Car
import app.db.impl.CarDao2

class InsertCarCoroutine(private val viewModel: CarAddViewModel, private val car: Car) : Runnable {
    override fun run() {
        (viewModel.dao as CarDao2).insert(car)
    }
}
