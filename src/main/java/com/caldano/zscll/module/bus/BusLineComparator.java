/*
 * One Comparator whose sortType, fixed at construction, chooses both the element type and the key:
 * 0 bus stop names, 1 trip dates, 2 lunar month index, 3 stop sequence, 4 station distance, 5 h4.b
 * by its b then c fields, and any other value weekday order. Each branch casts both arguments, so
 * a list sorted with it must hold only that branch's type.
 */
package com.caldano.zscll.module.bus;

import com.caldano.zscll.data.bean.BusLine;
import com.caldano.zscll.data.db.entity.Trip;
import com.caldano.zscll.module.home.BusStopEntry;
import com.caldano.zscll.module.home.model.LineReminderWeekday;
import com.nlf.calendar.LunarMonth;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import subway.StationInfo;

public final class BusLineComparator implements Comparator {
    // Selects which of the comparisons below is used.
    public final int sortType;

    public BusLineComparator(int sortType) {
        this.sortType = sortType;
    }


    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.sortType) {
            case 0:
                return ComparisonsKt.compareValues(((BusLine) o1).getBus_staname(), ((BusLine) o2).getBus_staname());
            case 1:
                // The arguments are swapped, so later dates sort first. Kotlin's compareValues
                // ranks null below any value, so null dates go last here but first in the
                // unswapped branches.
                return ComparisonsKt.compareValues(((Trip) o2).getDate(), ((Trip) o1).getDate());
            case 2:
                return ComparisonsKt.compareValues(((LunarMonth) o1).getIndex(), ((LunarMonth) o2).getIndex());
            case 3:
                return ComparisonsKt.compareValues(((BusStopEntry) o1).getSequence(), ((BusStopEntry) o2).getSequence());
            case 4:
                return ComparisonsKt.compareValues(((StationInfo) o1).getDistance(), ((StationInfo) o2).getDistance());
            case 5:
                h4.b first = (h4.b) o1;
                h4.b second = (h4.b) o2;
                // Ascending by b; for equal b, descending by c.
                return first.b < second.b ? -1 : (first.b > second.b ? 1 : (first.c > second.c ? -1 : (first.c < second.c ? 1 : 0)));
            default:
                return ComparisonsKt.compareValues(((LineReminderWeekday) o1).ordinal(), ((LineReminderWeekday) o2).ordinal());
        }
    }
}
