/*
 * Has the same nullable shape as BusDataResult, but carries a list of T.
 */
package com.caldano.zscll.data.net

data class HttpOuterResult<T>(
    val error_code: String?,
    val returl_list: List<T>?,
    val return_code: String?
)
