/*
 * Immutable parcelable record of a nullable name and two integers, first and position.
 */
package com.caldano.zscll.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CitySelect(
    val first: Int,
    val name: String?,
    val position: Int
) : Parcelable{
}
