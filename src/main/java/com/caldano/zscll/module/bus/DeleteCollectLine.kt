/*
 * Deletes a CollectLine through the view model's dao, cast to CollectLineDao2.
 */
package com.caldano.zscll.module.bus

import com.caldano.zscll.data.db.entity.CollectLine
import app.db.impl.CollectLineDao2

suspend fun LineDetailViewModel.deleteCollectLine(data: CollectLine){
    val dao = dao as CollectLineDao2
    dao.delete(data)
}
