// Stand-in for haibin CalendarView (com.haibin:calendarview, not served): the calendar's settings, under
// the decompiled names the app's code reads: r0 today, W and Y the first year and month on offer.
package com.haibin.calendarview;

public final class CalendarViewDelegate {
    public final Calendar r0;
    /**
     * The range is fixed at 1900-01 to 2099-12 here, while the library takes it from layout
     * attributes or from setRange.
     */
    public final int W = 1900;
    public final int Y = 1;
    final int maxYear = 2099;
    final int maxMonth = 12;

    CalendarViewDelegate() {
        r0 = Calendar.of(java.util.Calendar.getInstance());
        r0.setCurrentDay(true);
        r0.setCurrentMonth(true);
    }

    boolean inRange(int year, int month) {
        int index = year * 12 + month;
        return index >= W * 12 + Y && index <= maxYear * 12 + maxMonth;
    }
}
