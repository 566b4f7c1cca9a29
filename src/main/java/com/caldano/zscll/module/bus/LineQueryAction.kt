/*
 * Queries the DAO for collected lines matching num, first and last.
 */
package com.caldano.zscll.module.bus

class LineQueryAction(private val viewModel: LineDetailViewModel, private val num: String, private val first: String, private val last: String) {

    suspend operator fun invoke() = viewModel.dao.queryCollectLines(num, first, last)
}
