package com.caldano.zscll.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.litepal.crud.LitePalSupport

/**
 * @description 公交查询历史信息类
 */
@Parcelize
data class BusLineHistory(
    val bus_stastan: String,
    val bus_endstan: String,
    val bus_linestrid: String,
    val bus_linenum: String,
    val bus_staname: String,
    var bus_linestrid_reversed: String? = ""
) : LitePalSupport(), Parcelable
