/*
 * Flow catch handler that drops the error and emits one empty list instead.
 */
package com.caldano.zscll.module.calendar

import kotlinx.coroutines.flow.FlowCollector

class EmptyListOnErrorLambda {
    suspend operator fun invoke(it: FlowCollector<List<*>>, e: Throwable) {
        it.emit(emptyList<Any>())
    }
}
