package com.caldano.zscll.data.bean

/**
 * A line's live state: its info, its stops and the buses on it (the returl_list of BusDataResult).
 */
data class BusPosition(
    val lineinfo: Lineinfo?,
    val stations: List<Station>?,
    val buses: List<BusRes>?
)
