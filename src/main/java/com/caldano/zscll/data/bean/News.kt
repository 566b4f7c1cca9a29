/*
 * Parcelable wrapper of a single Int, photo, so it fits in Bundles.
 */
package com.caldano.zscll.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class News(

    val photo: Int

) : Parcelable
