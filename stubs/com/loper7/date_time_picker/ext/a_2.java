// Stand-in for date_time_picker (com.loper7:date_time_picker, not served): the last year of a range
// (decompiled name a_2).
package com.loper7.date_time_picker.ext;

import java.util.Calendar;

public final class a_2 extends YearOf {
    public a_2(long endMillis, Calendar calendar) {
        super(endMillis, calendar);
    }
}
