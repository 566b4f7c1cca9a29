/*
 * A marker event that carries the text shown in a toast.
 */
package com.caldano.zscll.module.calendar

data class ShowToastEvent(
    val message: String
) : AbstractCalendarMarker()
