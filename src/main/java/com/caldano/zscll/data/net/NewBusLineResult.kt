/*
 * Generic wrapper for one bus line response, holding typed entries in data.
 */
package com.caldano.zscll.data.net

class NewBusLineResult<T>(
    val code: Int,
    val city: String,
    val line: String,
    val car_count: Int,
    val data: List<T>
)
