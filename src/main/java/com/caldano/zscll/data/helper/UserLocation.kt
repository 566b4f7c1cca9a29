/*
 * Holds a location fix with its address parts. The bus search only uses it when isSucceed is true.
 */
package com.caldano.zscll.data.helper

import java.io.Serializable

data class UserLocation(
    val isSucceed: Boolean,
    val latitude: Double,
    val longitude: Double,
    val addrStr: String,
    val country: String,
    val province: String,
    val city: String,
    val district: String,
    val aoiname: String = "",
) : Serializable
