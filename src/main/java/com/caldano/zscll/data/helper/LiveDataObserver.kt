/*
 * Adapts a Kotlin one-argument function into a LiveData Observer that calls the function with each
 * changed value. Each public constructor takes one callback type and stores a fixed kind from 0 to
 * 13. The CallbackDispatcher overloads differ only by unused Byte, Char, Int, Short or Boolean
 * marker parameters, which make their signatures distinct. equals and hashCode go through the
 * wrapped function, so two wrappers around the same function are equal, and getFunctionDelegate
 * returns that function with the type its constructor took.
 */
package com.caldano.zscll.data.helper

import androidx.lifecycle.Observer

import com.garvevia.base.base.CallbackDispatcher
import com.caldano.zscll.module.calendar.NewCalendarAdapterCallback
import com.caldano.zscll.module.car.CarAddCallback
import com.caldano.zscll.module.schedule.ScheduleAddCallback
import com.caldano.zscll.module.weather.LocationResultCallback

import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/**
 * Private, so kind is only ever a value set by one of the constructors below; kind 13 is the one
 * that reaches every else branch.
 */
class LiveDataObserver private constructor(
    @JvmField val kind: Int,
    @JvmField val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    /**
     * Casting to Function1 lets onChanged call every callback type the same way; the argument type
     * is not checked here.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(function: DialogActionFunction) : this(0, function as Function1<Any?, Unit>)
    @Suppress("UNCHECKED_CAST")
    constructor(function: CallbackDispatcher) : this(1, function as Function1<Any?, Unit>)
    /**
     * b1 only selects this overload and kind 2; its value is never read.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(function: CallbackDispatcher, b1: Byte) : this(2, function as Function1<Any?, Unit>)
    @Suppress("UNCHECKED_CAST")
    constructor(function: NewCalendarAdapterCallback) : this(3, function as Function1<Any?, Unit>)
    @Suppress("UNCHECKED_CAST")
    constructor(function: CallbackDispatcher, c: Char) : this(4, function as Function1<Any?, Unit>)
    @Suppress("UNCHECKED_CAST")
    constructor(function: CarAddCallback) : this(5, function as Function1<Any?, Unit>)
    @Suppress("UNCHECKED_CAST")
    constructor(function: CallbackDispatcher, i1: Int) : this(6, function as Function1<Any?, Unit>)
    @Suppress("UNCHECKED_CAST")
    constructor(function: CallbackDispatcher, s: Short) : this(7, function as Function1<Any?, Unit>)
    @Suppress("UNCHECKED_CAST")
    constructor(function: CallbackDispatcher, b1: Byte, z: Boolean) : this(8, function as Function1<Any?, Unit>)
    @Suppress("UNCHECKED_CAST")
    constructor(function: CallbackDispatcher, b1: Byte, b2: Byte) : this(9, function as Function1<Any?, Unit>)
    @Suppress("UNCHECKED_CAST")
    constructor(function: ScheduleAddCallback) : this(10, function as Function1<Any?, Unit>)
    @Suppress("UNCHECKED_CAST")
    constructor(function: CallbackDispatcher, b1: Byte, c: Char) : this(11, function as Function1<Any?, Unit>)
    @Suppress("UNCHECKED_CAST")
    constructor(function: LocationResultCallback) : this(12, function as Function1<Any?, Unit>)
    @Suppress("UNCHECKED_CAST")
    constructor(function: CallbackDispatcher, b1: Byte, i1: Int) : this(13, function as Function1<Any?, Unit>)

    /**
     * All fourteen branches apply the same test: the other object must be both an Observer and a
     * FunctionAdapter whose delegate equals this function, so equality follows the wrapped
     * function.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            1 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            2 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            3 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            4 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            5 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            6 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            7 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            8 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            9 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            10 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            11 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            12 -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            else -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        }
    }

    /**
     * Each branch casts back to the parameter type of the constructor that set that kind, so the
     * cast matches what was stored.
     */
    override fun getFunctionDelegate(): Function<*> {
        return when (kind) {
            0 -> function as DialogActionFunction
            1 -> function as CallbackDispatcher
            2 -> function as CallbackDispatcher
            3 -> function as NewCalendarAdapterCallback
            4 -> function as CallbackDispatcher
            5 -> function as CarAddCallback
            6 -> function as CallbackDispatcher
            7 -> function as CallbackDispatcher
            8 -> function as CallbackDispatcher
            9 -> function as CallbackDispatcher
            10 -> function as ScheduleAddCallback
            11 -> function as CallbackDispatcher
            12 -> function as LocationResultCallback
            else -> function as CallbackDispatcher
        }
    }

    /**
     * Hashes the function alone, matching equals, so equal wrappers give equal hash codes.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }

    /**
     * Every kind forwards the value, null included, unchanged to the function.
     */
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> return function(t)
            1 -> return function(t)
            2 -> return function(t)
            3 -> return function(t)
            4 -> return function(t)
            5 -> return function(t)
            6 -> return function(t)
            7 -> return function(t)
            8 -> return function(t)
            9 -> return function(t)
            10 -> return function(t)
            11 -> return function(t)
            12 -> return function(t)
            else -> return function(t)
        }
    }
}
