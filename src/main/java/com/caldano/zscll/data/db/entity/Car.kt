/*
 * Room entity and Parcelable record for a vehicle, holding its image, usage code and identifying
 * numbers, plus a status label derived from the usage code.
 */
package com.caldano.zscll.data.db.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Entity
@Parcelize
data class Car(
    @PrimaryKey
    val id: Long? = null,
    val image: String, // 图片
    val typeUse: Int, // 使用类型码
    val typeCar: String, // 车辆类型
    val num: String, // 车号
    val recognize: String?, // 辨识码
    val engine: String? // 发动机号
) : Parcelable {
    val type: String
        get() {
            // Usage codes 1 to 5 each map to their own label; any other code, such as 0 or 9,
            // falls back to the label used for 1.
            return when (typeUse) {
                1 -> "使用中"
                2 -> "搁置中"
                3 -> "维修中"
                4 -> "待报废"
                5 -> "已报废"
                else -> "使用中"
            }
        }
}
