/*
 * Immutable year, month and day triple with value equality: two instances are equal exactly when
 * all three fields match, and hashCode agrees with that.
 */
package com.caldano.zscll.module.calendar;

public final class LunarYmd {
    public final int day;
    public final int month;
    public final int year;

    public LunarYmd(int i, int i2, int i3) {
        this.year = i;
        this.month = i2;
        this.day = i3;
    }

    @Override
    public final int hashCode() {
        // Folds year, month and day with multiplier 31. For (1, 2, 3): 1*31 = 31, then (2 + 31)*31
        // = 1023, then 3 + 1023 = 1026.
        int i = Integer.hashCode(this.year) * 31;
        int d = (Integer.hashCode(this.month) + i) * 31;
        return Integer.hashCode(this.day) + d;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LunarYmd(year=").append(this.year).append(", month=").append(this.month)
                .append(", day=");
        return builder.append(this.day).append(")").toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof LunarYmd)) {
            return false;
        }
        LunarYmd other = (LunarYmd) o;
        if (this.year != other.year) {
            return false;
        }
        if (this.month != other.month) {
            return false;
        }
        return this.day == other.day;
    }
}
