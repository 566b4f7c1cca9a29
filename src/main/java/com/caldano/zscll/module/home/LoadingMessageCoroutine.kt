/*
 * Sends the view model a fixed line-data-still-loading message through updateOnMain.
 */
package com.caldano.zscll.module.home

class LoadingMessageCoroutine(
    private val viewModel: BusLineInfoViewModel,
) {
    suspend operator fun invoke() {
        viewModel.updateOnMain("线路数据加载中，请稍后重试")
    }
}
