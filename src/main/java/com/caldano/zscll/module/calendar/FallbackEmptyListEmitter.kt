/*
 * Replaces a failed trip flow's output with a single empty trip list.
 */
package com.caldano.zscll.module.calendar

import com.caldano.zscll.data.db.entity.Trip

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<Trip>>.fallbackEmptyList(
    throwable: Throwable
) {
    emit(emptyList())
}
