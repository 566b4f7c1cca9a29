/*
 * Wraps scenic-spot responses for the shared IBaseBean contract. isSuccess is true only when code
 * equals 200.
 */
package com.caldano.zscll.data.net

import com.garvevia.base.data.bean.IBaseBean

data class AttractionResult<T>(val code: Int, val msg: String, val result: T) : IBaseBean {
    override fun code(): Int {
        return code
    }

    override fun isSuccess(): Boolean {
        return code == 200
    }

    override fun msg(): String {
        return msg
    }
}
