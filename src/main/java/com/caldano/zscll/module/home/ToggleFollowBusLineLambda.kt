/*
 * Toggles whether a searched bus line is followed: it converts the item, checks the DAO by num,
 * first and last, then inserts or deletes it, reports the outcome and updates the item's collected
 * mark.
 */
package com.caldano.zscll.module.home

import com.caldano.zscll.module.home.model.BusSearchItem

/** 切换关注线路。 */
class ToggleFollowBusLineLambda(
    private val viewModel: BusLineViewModel,
    private val item: BusSearchItem
) {
    suspend fun invoke() {
        val collectLine = viewModel.toCollectLine(item)
        if (!viewModel.dao.isCollected(collectLine.num, collectLine.first, collectLine.last)) {
            viewModel.dao.insert(collectLine)
            viewModel.setKeywordOnMain("已加入我的关注")
            viewModel.setCollected(item, true)
        } else {
            viewModel.dao.delete(collectLine)
            viewModel.setKeywordOnMain("已取消关注")
            viewModel.setCollected(item, false)
        }
    }
}
