/*
 * Holds one nearby place for LitePal storage and Serializable passing; timestamp defaults to -1
 * and may be null.
 */
package com.caldano.zscll.data.helper

import java.io.Serializable
import org.litepal.crud.LitePalSupport

data class AroundLocation(
    val typeName: String,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val district: String,
    val distance: String,
    var timestamp: Long? = -1,
) : LitePalSupport(), Serializable
