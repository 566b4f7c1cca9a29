/*
 * Room entity for a schedule item, parcelable so it can be passed between Android components; it
 * formats its own date range and remaining countdown time for display.
 */
package com.caldano.zscll.data.db.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import util.DateUtils
import kotlinx.parcelize.Parcelize

// 日程实体类
@Entity
@Parcelize
data class Schedule(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    val content:String,
    val start:Long,
    val end:Long,
    val timeAll:Long,
    val timeRemaining:Long,
    val notice:String?,
    val ing:Boolean,
    val finish:Boolean
):Parcelable{
    fun getDateAll():String{
        // Both ends use the yyyy-MM-dd pattern and are joined by 至.
        return DateUtils.formatDate(start, "yyyy-MM-dd")+"至"+DateUtils.formatDate(end, "yyyy-MM-dd")
    }
    @SuppressLint("DefaultLocale")
    fun getNow():String{
        // Treats timeRemaining as milliseconds and converts it to whole seconds; e.g. 3,725,000 ms
        // gives 3725 s, shown as 01:02:05, and hours never wrap, so 90,000 s shows 25:00:00.
        val milliseconds = timeRemaining / 1000
        val hours = milliseconds / 3600
        val minutes = (milliseconds % 3600) / 60
        val seconds = milliseconds % 60
        return "%02d:%02d:%02d".format(hours,minutes,seconds)
    }
}
