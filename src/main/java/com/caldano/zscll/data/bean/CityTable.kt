/*
 * City id and name that LitePal can persist as a table row, and that can also be parcelled.
 */
package com.caldano.zscll.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.litepal.crud.LitePalSupport

@Parcelize
data class CityTable(
    val cityid: String?,
    val city: String?
) : LitePalSupport(),Parcelable
