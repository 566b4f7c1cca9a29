/*
 * Mutable scratch record filled one field at a time while bus text is parsed, where an empty
 * string means unset.
 */
package com.caldano.zscll.data.net

internal data class MutableBusRecord(
    var lineName: String = "",
    var price: String = "",
    var endStation: String = "",
    var busId: String = "",
    var arriveTime: String = "",
    var travelTime: String = "",
    var surplus: String = ""
)
