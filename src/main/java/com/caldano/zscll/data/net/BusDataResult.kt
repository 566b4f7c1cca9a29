/*
 * Holds a bus-position reply, and every field is nullable.
 */
package com.caldano.zscll.data.net

import com.caldano.zscll.data.bean.BusPosition

data class BusDataResult(
    val error_code: String?,
    val returl_list: BusPosition?,
    val return_code: String?
)
