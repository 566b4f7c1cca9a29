/*
 * Parcelable result holding constellation, zodiac and a nested Bazi; @Parcelize generates the
 * Parcel read and write code.
 */
package com.caldano.zscll.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LunarConvert(

    val constellation: String,

    val zodiac: String,

    val bazi: Bazi

) :
    Parcelable {

    /**
     * Four pillar strings, parcelized together with the outer object.
     */
    @Parcelize
    data class Bazi(

        val year: String,

        val month: String,

        val day: String,

        val hour: String

    ) :
        Parcelable
}
