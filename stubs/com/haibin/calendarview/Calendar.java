// Stand-in for haibin CalendarView (com.haibin:calendarview, not served): one day of the calendar
// (month 1-12), with its Chinese-calendar text and solar term, its scheme (a mark and its colour), and
// whether it is today or in the month on show.
package com.haibin.calendarview;

import java.io.Serializable;

public class Calendar implements Serializable {
    private int year;
    private int month;
    private int day;
    private boolean currentDay;
    private boolean currentMonth;
    private String scheme;
    private int schemeColor;
    private transient boolean lunarDone;
    private String lunar;
    private String solarTerm;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
        lunarDone = false;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
        lunarDone = false;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
        lunarDone = false;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public String getScheme() {
        return scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    /** The solar term's name, and otherwise the lunar day's name (the month's name on its first day). */
    public String getLunar() {
        computeLunar();
        return lunar;
    }

    /** The solar term that begins on this day, or null. */
    public String getSolarTerm() {
        computeLunar();
        return solarTerm;
    }

    /** 00:00 of this day in the default time zone. */
    public long getTimeInMillis() {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, day);
        return date.getTimeInMillis();
    }

    /**
     * No member here sets scheme or schemeColor, so hasScheme is always false and the colour is
     * always 0, while the library's Calendar has public setters for both.
     */
    boolean hasScheme() {
        return scheme != null && !scheme.isEmpty();
    }

    void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    private void computeLunar() {
        if (lunarDone && lunar != null) {
            return;
        }
        solarTerm = LunarCalendar.solarTerm(year, month, day);
        lunar = solarTerm != null ? solarTerm : LunarCalendar.lunarText(year, month, day);
        lunarDone = true;
    }

    static Calendar of(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.year = year;
        calendar.month = month;
        calendar.day = day;
        return calendar;
    }

    static Calendar of(java.util.Calendar date) {
        return of(date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH) + 1,
                date.get(java.util.Calendar.DAY_OF_MONTH));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).year == year && ((Calendar) o).month == month
                && ((Calendar) o).day == day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }
}
