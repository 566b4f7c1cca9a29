/*
 * Stores an attraction both as a Room row and as a Parcelable.
 */
package com.caldano.zscll.data.bean

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

/**
 * The key is name, city and province together, so content is not part of it.
 */
@Entity(primaryKeys = ["name", "city", "province"])
@Parcelize
data class AttractionBean(
    val name:String,
    val city:String,
    val province:String,
    val content:String
):Parcelable
