/*
 * Predicate for filtering trips by date against fixed bounds; it returns a boxed Boolean because
 * Function1 returns Object.
 */
package com.caldano.zscll.module.calendar;

import com.caldano.zscll.data.db.entity.Trip;

import kotlin.jvm.functions.Function1;

public final class TripDateRangeFilter implements Function1 {
    public final long start;
    public final long end;

    public TripDateRangeFilter(long j, long j2) {
        this.start = j;
        this.end = j2;
    }

    // True when the trip's date lies within [start, end].
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long date = ((Trip) obj).getDate();
        long j = this.start;
        long j2 = this.end;
        // For start 100 and end 200, dates 100 and 200 pass and 201 fails; a start above the end
        // matches nothing.
        return Boolean.valueOf(j <= date && date <= j2);
    }
}
