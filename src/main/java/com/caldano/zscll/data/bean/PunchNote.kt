/*
 * Parcelable check-in record of a timestamp, title and ordered content blocks; plainText,
 * firstImageUri and imageCount are recomputed from noteList on every read, treating type 0 as text
 * and type 1 as an image.
 */
package com.caldano.zscll.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * When id is omitted it takes the construction millisecond; plainText strips tags, so "<b>Hi</b>"
 * yields "Hi".
 */
@Parcelize
data class PunchNote(
    val id: Long = System.currentTimeMillis(), // 自动生成 ID
    val time: Long,                            // 打卡时间戳
    val title: String,                         // 标题
    val noteList: List<Note>,                  // 内容块列表
    val location: String? = null,             // 位置
    val province: String? = null              // 省份
) : Parcelable {

    /**
     * 文本块（type == 0）去掉 HTML 标签后按行拼接
     */
    val plainText: String
        get() = noteList
            .filter { it.type == 0 }
            .joinToString("\n") { it.content.replace(Regex("<[^>]*>"), "") }

    /**
     * 获取封面图（第一个图片内容）
     */
    val firstImageUri: String?
        get() = noteList.firstOrNull { it.type == 1 }?.content

    /**
     * 获取总图片数
     */
    val imageCount: Int
        get() = noteList.count { it.type == 1 }
}
