package com.caldano.zscll.data.db.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import util.DateUtils
import kotlinx.parcelize.Parcelize

@Entity
@Parcelize
data class CityPunch(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    val city: String, // 城市
    val date: Long, // 时间戳
    val data: String // 数据
) : Parcelable {

    /**
     * Formats the timestamp with DateUtils as year, month and day, using Chinese date markers.
     */
    fun time(): String =
        DateUtils.format(date, "yyyy年MM月dd日")
}
