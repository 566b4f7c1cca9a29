// Stand-in for date_time_picker (com.loper7:date_time_picker, not served): the first year of a range
// (decompiled name b).
package com.loper7.date_time_picker.ext;

import java.util.Calendar;

public final class b extends YearOf {
    public b(long startMillis, Calendar calendar) {
        super(startMillis, calendar);
    }
}
