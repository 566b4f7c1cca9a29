/*
 * On each resume, it stores the result, sets the sign bit of label and calls
 * fragment.waitForLoading again, passing itself as the continuation. The fields are plain JVM
 * fields, so that method can read and write them directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.caldano.zscll.module.punch

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of PunchFragment.waitForLoading.
internal class PunchLoadContinuation(
    private val fragment: PunchFragment,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField
    var spilledValue: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return (fragment::waitForLoading as (Continuation<Any?>) -> Any?)(this)
    }
}
