/*
 * Parcelable holder for a single bus line number string.
 */
package com.caldano.zscll.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Bus(
    val bus_linenum:String
): Parcelable
