/*
 * Exposes the car table as LiveData: a Room flow reruns the query whenever the car table changes
 * and emits each new result while observed.
 */
package com.caldano.zscll.module.car

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.db.impl.CarDao2
import app.db.impl.CarListQuery
import app.db.impl.CollectLineDao

/**
 * 车辆列表ViewModel
 */
class CarViewModel(dao: CollectLineDao) : ViewModel() {

    // 查询 car 表，表内容变化时重新发出结果
    val cars = (dao as CarDao2).let { carDao0 ->
        val query = RoomSQLiteQuery.acquire("SELECT * FROM car", 0)
        // Here false means the query is not run inside a transaction.
        CoroutinesRoom.createFlow(carDao0.db, false, arrayOf("car"), CarListQuery(carDao0, query))
            .asLiveData()
    }
}
