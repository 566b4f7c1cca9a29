/*
 * Parcelable pair of a subway line and its address, both non-null strings.
 */
package com.caldano.zscll.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubwayBean(
    val line: String,      // 线路
    val site: String      // 地址
) : Parcelable
