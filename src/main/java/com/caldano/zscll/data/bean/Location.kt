/*
 * Mutable, Parcelable place record: only cityName, longitude and latitude must be given, and
 * cityId and imlgn also accept null.
 */
package com.caldano.zscll.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Location(

    var cityName: String,

    var longitude: Double,

    var latitude: Double,

    var cityId: String? = "",

    var imlgn: String? = "",

    var address: String = "",

    var isLocation: Boolean = false
) :
    Parcelable
