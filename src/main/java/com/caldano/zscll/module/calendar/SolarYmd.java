/*
 * Immutable solar year, month and day with value equality. The month is 1-based, since toCalendar
 * subtracts one for java.util.Calendar's 0-based months.
 */
package com.caldano.zscll.module.calendar;

public final class SolarYmd {
    public final int day;
    public final int month;
    public final int year;

    public SolarYmd(int i, int i2, int i3) {
        this.year = i;
        this.month = i2;
        this.day = i3;
    }

    /** Local midnight of this date. */
    public final java.util.Calendar toCalendar() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // clear() first, so the fields set() does not touch, milliseconds included, start from
        // zero instead of the current time.
        calendar.clear();
        // Month 5 becomes Calendar month 4. The default lenient Calendar rolls out-of-range values
        // over, so day 32 of month 1 lands in month 2.
        calendar.set(this.year, this.month - 1, this.day, 0, 0, 0);
        return calendar;
    }

    @Override
    public final int hashCode() {
        // Same 31-multiplier fold as the lunar type: (1, 1, 1) gives 1*31 = 31, then (1 + 31)*31 =
        // 992, then 993.
        int i = Integer.hashCode(this.year) * 31;
        int d = (Integer.hashCode(this.month) + i) * 31;
        return Integer.hashCode(this.day) + d;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SolarYmd(year=").append(this.year).append(", month=").append(this.month)
                .append(", day=");
        return builder.append(this.day).append(")").toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SolarYmd)) {
            return false;
        }
        SolarYmd other = (SolarYmd) o;
        if (this.year != other.year) {
            return false;
        }
        if (this.month != other.month) {
            return false;
        }
        return this.day == other.day;
    }
}
