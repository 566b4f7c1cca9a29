package com.caldano.zscll.module.calendar

/** The memo was saved: the notebook page closes. */
object SuccessEvent : AbstractCalendarMarker()
