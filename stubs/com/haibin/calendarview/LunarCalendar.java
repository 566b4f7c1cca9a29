// Stand-in for haibin CalendarView (com.haibin:calendarview, not served): the Chinese calendar of a
// day. The lunar date comes from the served cn.6tail lunar library that the app uses; the 24 solar
// terms from the sun's apparent longitude (low-precision solar formula, good to about a hundredth of
// a degree): a day holds a term when the longitude crosses a multiple of 15 degrees during that day in
// China time (UTC+8).
package com.haibin.calendarview;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

final class LunarCalendar {
    /** From the spring equinox (longitude 0) on, one every 15 degrees. */
    private static final String[] SOLAR_TERMS = {
            "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露",
            "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至", "小寒", "大寒", "立春", "雨水", "惊蛰"};

    private LunarCalendar() {
    }

    /** The solar term that begins on the given day, or null. */
    static String solarTerm(int year, int month, int day) {
        double start = julianDayOfChinaMidnight(year, month, day);
        int before = (int) Math.floor(sunLongitude(start) / 15);
        int after = (int) Math.floor(sunLongitude(start + 1) / 15);
        return before == after ? null : SOLAR_TERMS[((after % 24) + 24) % 24];
    }

    /** The lunar day's name (初一 ... 三十); on the first day of a month the month's name (正月, 闰四月 ...). */
    static String lunarText(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        return lunar.getDay() == 1 ? lunar.getMonthInChinese() + "月" : lunar.getDayInChinese();
    }

    /** Julian day of 00:00 China time (16:00 UTC the day before). */
    private static double julianDayOfChinaMidnight(int year, int month, int day) {
        java.util.Calendar utc = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(year, month - 1, day, 0, 0);
        return utc.getTimeInMillis() / 86400000.0 + 2440587.5 - 8 / 24.0;
    }

    /** The sun's apparent ecliptic longitude in degrees [0, 360) at the given Julian day. */
    private static double sunLongitude(double julianDay) {
        double t = (julianDay - 2451545.0) / 36525;
        double meanLongitude = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
        double m = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t * t);
        double centre = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(m)
                + (0.019993 - 0.000101 * t) * Math.sin(2 * m) + 0.000289 * Math.sin(3 * m);
        double omega = Math.toRadians(125.04 - 1934.136 * t);
        double apparent = meanLongitude + centre - 0.00569 - 0.00478 * Math.sin(omega);
        return ((apparent % 360) + 360) % 360;
    }
}
