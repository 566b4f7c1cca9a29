/*
 * Immutable parcelable record of seven non-null String fields, so price, surplus and the times
 * stay text and need parsing before any arithmetic.
 */
package com.caldano.zscll.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Data(
    val busId: String,
    val endSn: String,
    val lines: String,
    val price: String,
    val reachtime: String,
    val surplus: String,
    val travelTime: String
) : Parcelable
