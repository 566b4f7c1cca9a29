/*
 * Room entity for a dated trip note, parcelable, with a Chinese-style date string for display.
 */
package com.caldano.zscll.data.db.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.parcelize.Parcelize

@Entity
@Parcelize
data class Trip(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    val content:String,
    val date:Long
):Parcelable{
    fun getTime():String{
        // Uses the default locale and time zone to render the stored epoch milliseconds as
        // year年month月day日.
        return SimpleDateFormat("yyyy年MM月dd日").format(Date(this.date))
    }
}
