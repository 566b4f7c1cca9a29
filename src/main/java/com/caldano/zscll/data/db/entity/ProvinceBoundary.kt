package com.caldano.zscll.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// 省份边界实体类
@Entity
data class ProvinceBoundary(
    @PrimaryKey
    val provinceName: String,
    
    // 边界数据，以字符串形式存储
    val boundariesData: String,
    
    // 省份中心位置
    val centerLat: Double,
    val centerLng: Double,
    
    // 数据更新时间戳
    val updateTime: Long = System.currentTimeMillis()
)
