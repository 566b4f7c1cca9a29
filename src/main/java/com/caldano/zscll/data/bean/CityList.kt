/*
 * Mutable pair of nullable city id and name, parcelable through the Parcelize plugin.
 */
package com.caldano.zscll.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CityList (
    var cityid: String?,
    var city: String?
) :Parcelable{
}
