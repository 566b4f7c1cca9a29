package com.caldano.zscll.module.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in a Bundle or Intent; stationName and cityCode have no default and
 * must always be given.
 */
@Parcelize
data class BusSearchItem(
    /** 类型：LINE=线路 / STATION=站点 */
    val type: BusSearchItemType,

    /** 标题 */
    val title: String,

    /** 副标题 */
    val subtitle: String,

    /** 线路 ID */
    val lineId: String = "",

    /** 线路号 */
    val lineNum: String = "",

    /** 线路起始站 */
    val startStation: String = "",

    /** 线路终点站 */
    val endStation: String = "",

    /** 站点名称 */
    val stationName: String,

    /** 城市编码 */
    val cityCode: String,

    /** 是否已收藏 */
    val liked: Boolean = false
) : Parcelable
