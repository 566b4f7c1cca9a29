package com.caldano.zscll.module.punch

import com.caldano.zscll.data.db.entity.CityPunch

/**
 * Hands the record to the view model's dao unchanged.
 */
fun CityViewModel.insertCityPunch(entity: CityPunch) {
    dao.insert(entity)
}
