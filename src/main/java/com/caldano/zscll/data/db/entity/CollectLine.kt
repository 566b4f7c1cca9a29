/*
 * Room entity and Parcelable record for a saved bus line at a station, keyed by num, first and
 * last together, so each such triple is stored once.
 */
package com.caldano.zscll.data.db.entity

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

/**
 * A second row with the same num, first and last collides on this composite key, and the result
 * depends on the insert's conflict strategy.
 */
@Entity(primaryKeys = ["num", "first", "last"])
@Parcelize
data class CollectLine(
    val num: String,
    val first: String,
    val last: String,
    val stationName: String, // 站名
    val busStation: String,
    val busEndstation: String, // 终点站
    val busLineId: String, // 线路id
    val busLineNum: String, // 线路编号
    val busLineName: String, // 线路名称
    var busLineReversedNum: String? = "", // 反向线路编号
    val cityCode: String // 城市码
) : Parcelable
