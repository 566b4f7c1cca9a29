/*
 * Deletes one followed line through the view model's DAO, then shows the success message on the
 * main dispatcher in the caller's scope.
 */
package com.caldano.zscll.module.home

import com.caldano.zscll.data.db.entity.CollectLine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** 删除关注线路。 */
class DeleteCollectLineLambda(
    private val viewModel: LineListViewModel,
    private val collectLine: CollectLine
) {
    suspend fun invoke(scope: CoroutineScope) {
        // If delete throws, the message is never launched.
        viewModel.lineDao.delete(collectLine)
        scope.launch(Dispatchers.Main) {
            DeleteSuccessToastLambda().invoke()
        }
    }
}
