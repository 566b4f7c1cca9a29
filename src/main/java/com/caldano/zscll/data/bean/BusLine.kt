/*
 * Parcelable record of the string fields of one bus line.
 */
package com.caldano.zscll.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only bus_linestrid_reversed can change; it is nullable and starts as an empty string.
 */
@Parcelize
data class BusLine(
    val bus_stastan:String,
    val bus_endstan:String,
    val bus_linestrid:String,
    val bus_linenum:String,
    val bus_staname:String,
    var bus_linestrid_reversed: String? = "" // 反向线路的 linestrid
):Parcelable
