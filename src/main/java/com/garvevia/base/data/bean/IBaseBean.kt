/*
 * Lets callers check any reply's status without knowing its data type.
 */
package com.garvevia.base.data.bean

/**
 * The common face of the JSON envelopes the services answer with: a status code, whether it means
 * success, and the message.
 */
interface IBaseBean {
    fun code(): Int

    fun isSuccess(): Boolean

    fun msg(): String
}
