package com.caldano.zscll.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All ten fields are non-null Strings, so every value must be supplied at construction.
 */
@Parcelize
data class SolarTerm(
    val name: String,   // 节气名称
    val nameimg: String,   // 节气图标
    val day: String,    // 日期
    val date: String, // 具体时间
    val yuanyin: String,    // 原因
    val shiju: String,      // 诗句
    val jieshao: String,    // 介绍
    val xishu: String,       // 习俗
    val meishi: String, //美食
    val yiji: String //宜忌
) : Parcelable
