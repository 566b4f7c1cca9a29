// Stand-in for date_time_picker (com.loper7:date_time_picker, not served): the year a bound of a date
// range falls in, worked out when asked; a bound of 0 (no bound) gives the year of the calendar's own time.
package com.loper7.date_time_picker.ext;

import java.util.Calendar;

import kotlin.jvm.functions.Function0;

abstract class YearOf implements Function0<Object> {
    private final long millis;
    private final Calendar calendar;

    YearOf(long millis, Calendar calendar) {
        this.millis = millis;
        this.calendar = calendar;
    }

    @Override
    public Object invoke() {
        Calendar c = (Calendar) calendar.clone();
        if (millis != 0L) {
            c.setTimeInMillis(millis);
        }
        return c.get(Calendar.YEAR);
    }
}
