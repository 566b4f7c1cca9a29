/*
 * Parcelable note whose content and styling stay mutable; text color defaults to black and size to
 * 14.
 */
package com.caldano.zscll.data.bean

import android.graphics.Color
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Note(

    val type: Int,

    var content: String,

    var textColor: Int = Color.BLACK,

    var textSize: Int = 14

) : Parcelable
