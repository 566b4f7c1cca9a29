/*
 * Parcelable bus stop holding a name, an id and coordinates, any of which may be null.
 */
package com.caldano.zscll.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Station(
    val bus_staname: String?, // 站点名称
    val sid: String?,      // 站点id
    val lng_lat: String?     // 经纬度
) : Parcelable
