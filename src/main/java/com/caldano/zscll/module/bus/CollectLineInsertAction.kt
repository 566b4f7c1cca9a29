/*
 * Stores one collected line through the line-detail view model's DAO.
 */
package com.caldano.zscll.module.bus

import com.caldano.zscll.data.db.entity.CollectLine

class CollectLineInsertAction(private val viewModel: LineDetailViewModel, private val item: CollectLine) {

    suspend operator fun invoke() {
        viewModel.dao.insert(item)
    }
}
