package com.caldano.zscll.data.bean

/** Answer of the subway query: the city's lines in data and the address of its network map. */
data class SubwayResult<T>(val code: Int, val msg: String?, val data: T?, val img: String?)
