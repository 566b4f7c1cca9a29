/*
 * Call-adapter factories that decline every return type, whatever their kind.
 */
package com.garvevia.base.di

import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * The two call-adapter slots (kind 0 and 1) of the base library's Retrofit. Every service method
 * of the app is a suspend function or returns Call, which Retrofit's own adapter serves, so both
 * slots decline and Retrofit falls through to it.
 */
class QueryInterceptor(val kind: Int) : CallAdapter.Factory() {
    /**
     * Null tells Retrofit that this factory does not handle the type, so the next factory in its
     * list is asked.
     */
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null
}
