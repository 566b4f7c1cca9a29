/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped function, so a
 * new wrapper around the same function counts as the same observer on removal.
 */
package com.caldano.zscll.module.bus

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(
    private val function: (T?) -> Unit,
    // 实例序号，不影响行为
    private val kind: Int
) : Observer<T?>, FunctionAdapter {
    override fun onChanged(value: T?) = function.invoke(value)
    override fun getFunctionDelegate() = function
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    override fun hashCode() = function.hashCode()
}
