/*
 * A generic reply wrapper that implements IBaseBean over its own fields.
 */
package com.garvevia.base.data.bean

/**
 * The `{code, msg, data}` envelope; code 200 means success. Fields absent from the JSON stay null.
 */
data class BaseBean<T>(val code: Int = 0, val msg: String? = null, val data: T? = null) : IBaseBean {
    override fun code(): Int = code

    /**
     * Only exactly 200 counts; any other code, 2xx included, is a failure.
     */
    override fun isSuccess(): Boolean = code == 200

    /**
     * A null msg is returned as an empty string.
     */
    override fun msg(): String = msg.orEmpty()
}
